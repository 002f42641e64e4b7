#!/usr/bin/env bash
# Makes R (the app's, the libraries' and the bundled SDKs') and the resource package with Debian's aapt,
# and the config Robolectric reads to find them.  $1 app package, $2 src/main, $3 target dir, $4 stubs res dir.
set -e
PKG=$1; MAIN=$2; T=$3; STUBRES=$4
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] || { echo "android-res.sh: needs Debian's aapt and android-framework-res (apt-get install -y aapt android-framework-res)"; exit 1; }
here=$(cd "$(dirname "$0")" && pwd)
rm -rf $T/aar $T/generated-sources/r $T/generated-sources/r-libs
mkdir -p $T/aar $T/generated-sources/r $T/generated-sources/r-libs $T/android $T/test-classes/com/android/tools
for a in $T/aar-files/main/*.aar; do d=$T/aar/$(basename $a .aar); unzip -qqo $a 'res/*' AndroidManifest.xml R.txt -d $d || [ $? -eq 11 ]; done
[ -d $T/aar-files/test ] && bash $here/aar-classes.sh $T/aar-files/test $T/test-classes
S=(-S $MAIN/res); [ -d "$STUBRES" ] && S+=(-S $STUBRES)
EXTRA=(com.drabevia.sdk.mduisdk com.cmcm.cmgame)
for d in $T/aar/*; do
  [ -d $d/res ] && S+=(-S $d/res)
  [ -s $d/R.txt ] && EXTRA+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
done
A=(); [ -d $MAIN/assets ] && A=(-A $MAIN/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M $MAIN/AndroidManifest.xml "${S[@]}" "${A[@]}" \
  -I $FW -J $T/generated-sources/r -F $T/android/resources.ap_ --extra-packages $(IFS=:; echo "${EXTRA[*]}")
# only the app's R goes to kapt; the others are compiled beside it
( cd $T/generated-sources/r && find . -name R.java ! -path "./${PKG//.//}/R.java" | while read -r f; do
    mkdir -p ../r-libs/$(dirname $f); mv $f ../r-libs/$f; done )
{ printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  $MAIN/AndroidManifest.xml $T/android/resources.ap_ $PKG
  [ -d $MAIN/assets ] && printf 'android_merged_assets=%s\n' $MAIN/assets; true; } > $T/test-classes/com/android/tools/test_config.properties
