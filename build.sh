#!/bin/sh
# Gathers Capacitor (npm) and the AARs, links the resources with aapt, runs Maven.
set -e
npm i -s
mvn -q dependency:copy-dependencies -DincludeTypes=aar
C=node_modules/@capacitor/android/capacitor/src/main
S="-S src/main/res -S $C/res" P=
rm -rf target/gen && mkdir -p target/aar target/gen && cp -r src/main/java/. $C/java/. target/gen
for a in target/dependency/*.aar; do
  d=target/aar/$(basename $a .aar)
  unzip -qo $a -d $d && unzip -qo $d/classes.jar -d target/classes
  [ -d $d/res ] && S="$S -S $d/res" P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
sed -i 's/<id /<item type="id" /' target/aar/*/res/values/values.xml
aapt package -f --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml $S -A src/main/assets -A $C/assets \
  -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_ -m -J target/gen --custom-package com.getcapacitor.android --extra-packages ${P#:}
exec mvn "$@"
