#!/bin/sh
# Builds, links res at the ids in R.java, runs the test under Robolectric.
set -e
mvn -B test-compile
m=~/.m2/repository
awk '/class [a-z]+ /{t=$5}/int/{sub(";","");print "com.sellerex.books23209:"t"/"$4" = "$6}' src/main/java/com/sellerex/books23209/R.java >target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I $m/org/robolectric/android-all/14*/*.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids -o target/app.ap_ target/res.zip
unzip -o -d target $m/androidx/test/monitor/1.8.0/*.aar classes.jar
unzip -qo -d target/test-classes target/classes.jar
mvn -B surefire:test
