#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (pom.xml): unpacks each AAR that Maven copied to
# target/aars, puts its classes on the class path, runs Debian's aapt for R and the resource
# package, and writes the config through which Robolectric finds the app.
# Usage: aapt.sh <framework-res.apk>
set -euo pipefail
t=target
rm -rf $t/aar
mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=(); pkgs=()
for a in $t/aars/*.aar; do
  name=$(basename "$a" .aar)
  d=$t/aar/$name
  unzip -qo "$a" -d "$d"
  # Robolectric's own AARs belong to the tests; the support libraries to the app.
  out=$t/classes
  case $name in androidx.test*) out=$t/test-classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$out" -x 'META-INF/*'
  done
  case $name in
    com.android.support*|android.arch*)
      [ -d "$d/res" ] && res+=(-S "$d/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)") ;;
  esac
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I "$1" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $t/generated-sources/r -F $t/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=tormedex.chinhsuaanhdep\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
