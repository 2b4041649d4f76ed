#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks each AAR, puts its classes.jar on the class
# path (target/classes), runs Debian's aapt over src/main/res and the AARs' res/ folders to make R for
# the app and every library package, compiles R, and writes the test_config.properties that tells
# Robolectric where the manifest and the resource package are.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
t=$base/target
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/generated-test-resources/com/android/tools"
res=(-S src/main/res)
pkgs=(com.jf.gallery jf.popup zalmeno.refreshlayout)
for aar in "$t"/aar-files/*.aar; do
  d="$t/aars/$(basename "$aar" .aar)"
  [ "$d" -nt "$aar" ] || { rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$aar"); }
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] || continue
    stamp="$t/aars/.$(basename "$d")-$(basename "$jar").done"
    [ "$stamp" -nt "$jar" ] || { (cd "$t/classes" && jar xf "$jar" && rm -rf META-INF); touch "$stamp"; }
  done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/resources.ap_"
javac -nowarn -source 8 -target 8 -d "$t/classes" $(find "$t/generated-sources/r" -name R.java) 2>&1 | grep -v '^warning: \[options\]' || true
cat > "$t/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.obdeno.qbaobei
PROPS
