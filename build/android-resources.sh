#!/bin/bash
# Android build steps that Maven has no plugin for: unpack the AARs that maven-dependency-plugin
# copied to target/aars, put their classes on the class path (target/classes, or target/test-libs
# for the test-only androidx.test ones, which surefire adds), and let aapt make R.java and the
# resource apk.
set -euo pipefail
cd "$(dirname "$0")/.."
framework="$1"
t="${2:-target}"
mkdir -p $t/classes $t/test-libs $t/aar $t/generated-sources/r
res=()
pkgs="com.brisanex.android"
for aar in $t/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar/$name
  if [ ! -f "$dir.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    out=$t/classes
    case "$name" in androidx.test*) out=$t/test-libs ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out"; fi
    done
    touch "$dir.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I "$framework" -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$pkgs"
# The app's Manifest class (its custom permission) is checked in under src/main/java: build that copy.
find $t/generated-sources/r -name Manifest.java -delete
