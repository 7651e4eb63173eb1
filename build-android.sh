#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs onto the class path, compiles the resources
# with Debian's aapt into R sources and resources.ap_, and writes Robolectric's config.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/aars"
tr ':' '\n' < "$T/aars-runtime.txt" | grep . > "$T/aars-runtime.list" || true
tr ':' '\n' < "$T/aars-test.txt" | grep . > "$T/aars-test.list" || true

resdirs=() packages=()
while read -r aar; do
  name=$(basename "$aar" .aar)
  d="$T/aars/$name"
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    if [ -d "$d/res" ]; then
      # aapt v1 rejects some resources written for aapt2
      rm -rf "$d"/res/*-v3[0-9]* "$d"/res/*-v[4-9][0-9]*
      find "$d/res" -name '*.xml' -exec perl -0pi -e '
        s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
        s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g;
        s/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g;
        s/"\@id\//"\@+id\//g;
        s/<dimen name="([^"]*)">([0-9.]+)%<\/dimen>/<item type="fraction" name="$1">$2%<\/item>/g' {} +
    fi
  fi
  out="$T/classes"
  grep -qxF "$aar" "$T/aars-runtime.list" || out="$T/test-classes"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  if [ -d "$d/res" ] && grep -q . "$d/R.txt" 2>/dev/null; then
    resdirs+=(-S "$d/res")
    packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  elif [ -d "$d/res" ]; then
    resdirs+=(-S "$d/res")
  fi
done < <(cat "$T/aars-runtime.list"; grep -vxF -f "$T/aars-runtime.list" "$T/aars-test.list" || true)

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
  -I "$FW" --custom-package com.rennotec.hardsport --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.rennotec.hardsport
EOF
