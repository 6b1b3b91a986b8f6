#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar (and target/test-aar), puts their classes
# beside the project's, and runs aapt: R for the app and each AAR with resources, and the
# resource APK and test_config.properties that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aar-x
res_args=()
packages=()
unpack() { # $1: aar, $2: classes folder
  local name dir
  name=$(basename "$1" .aar)
  dir=$T/aar-x/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$1" -d "$dir"
  fi
  if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$2"; fi
  if [ "$2" = $T/classes ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
}
for aar in $T/aar/*.aar; do unpack "$aar" $T/classes; done
for aar in $T/test-aar/*.aar; do if [ -e "$aar" ]; then unpack "$aar" $T/test-classes; fi; done
if [ -d stubs/res ]; then res_args+=(-S stubs/res); fi
# The assets go into the resource APK: Robolectric's asset manager reads them from there.
if [ -d src/main/assets ]; then res_args+=(-A src/main/assets); fi
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ \
  ${extra:+--extra-packages "$extra"}
{
  echo "android_resource_apk=$PWD/$T/resources.ap_"
  echo "android_merged_manifest=$PWD/src/main/AndroidManifest.xml"
  echo "android_custom_package=galrevio.haretna.store"
  if [ -d src/main/assets ]; then echo "android_merged_assets=$PWD/src/main/assets"; fi
} > $T/test-classes/com/android/tools/test_config.properties
