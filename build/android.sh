#!/usr/bin/env bash
# Run by Maven in generate-sources, from the project's root. Unpacks the AARs that the
# dependency plugin copied to target/aar, puts their classes into target/classes, and runs
# Debian's aapt once over the app's and the AARs' resources. It writes R for the app and every
# library package, target/app.ap_, and the test_config.properties through which Robolectric
# finds them.
set -euo pipefail
t=target
rm -rf "$t/aar-unpacked" "$t/generated-sources/r"
mkdir -p "$t/aar-unpacked" "$t/classes/com/android/tools" "$t/generated-sources/r"
res=()
pkgs=(com.q42.android.scrollingimageview)
for aar in "$t"/aar/*.aar; do
  dir="$t/aar-unpacked/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$t/classes"; fi
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
  fi
done
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" -F "$t/app.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.norrerio.kidzabc\n' \
  "$PWD/$t/app.ap_" "$PWD/src/main/AndroidManifest.xml" > "$t/classes/com/android/tools/test_config.properties"
