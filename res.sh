#!/bin/bash
# Run by Maven before compiling: puts each AAR's classes in target/classes, then lets Debian's aapt
# build R and the resource package (target/app.ap_) from the app's and the AARs' res.
set -e
command -v aapt >/dev/null || { apt-get update -q && apt-get install -y -q aapt; }
cd target
mkdir -p classes/com/android/tools r
res= pkgs=
for a in aar/*.aar; do
  d=${a%.aar}
  rm -rf $d && mkdir $d && (cd $d && jar xf ../../$a)
  for j in $d/classes.jar $d/libs/*.jar; do [ ! -f $j ] || (cd classes && jar xf ../$j); done
  [ -s $d/R.txt ] || continue
  [ ! -d $d/res ] || res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
# aapt 1 does not know three newer constructs in these res folders.
sed -i -e 's/<id name=/<item type="id" name=/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' aar/*/res/values/values.xml
sed -i 's/"@id\//"@+id\//g' aar/*/res/layout*/*.xml
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I android-all-14.jar \
  -S ../src/main/res $res --extra-packages ${pkgs#:} -J r -F app.ap_
javac -nowarn -d classes $(find r -name R.java)
echo "android_resource_apk=$PWD/app.ap_" > classes/com/android/tools/test_config.properties
