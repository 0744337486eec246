#!/bin/bash
# Maven puts no AAR on a class path: unpack each library's classes, then let aapt make the
# resource apk and the R classes of the app and of every library from their merged resources.
set -e
T=$PWD/target
rm -rf $T/aar/x && mkdir -p $T/aar/x $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res=() pkgs=()
for aar in $T/aar/test/*.aar; do
  n=$(basename $aar .aar) d=$T/aar/x/$n out=$T/test-classes
  [ -e $T/aar/main/$n.aar ] && out=$T/classes
  unzip -q -o $aar -d $d
  [ -e $d/classes.jar ] && unzip -q -o $d/classes.jar -d $out -x 'META-INF/*'
  if [ -d $d/res ]; then
    grep -rl '<id name=' $d/res | xargs -r sed -i 's/<id name=\("[^"]*"\)[^/]*\/>/<item type="id" name=\1\/>/g'
    res+=(-S $d/res)
  fi
  [ -s $d/R.txt ] && pkgs+=($(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/app.apk \
  --extra-packages $(IFS=:; echo "${pkgs[*]}")
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.soltavia.myphotokeyboard\n' \
  $PWD/src/main/AndroidManifest.xml $T/app.apk > $T/test-classes/com/android/tools/test_config.properties
