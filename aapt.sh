#!/usr/bin/env bash
# Unpacks each AAR's classes onto the class path and compiles all resources with aapt into R and an .ap_.
set -euo pipefail
t=target; res=(-S src/main/res); pk=()
mkdir -p $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
for a in $t/aar/*.aar; do
  d=$t/aar/$(basename "$a" .aar); rm -rf "$d"; mkdir -p "$d"; (cd "$d" && unzip -qo "../$(basename "$a")")
  [ -f "$d/classes.jar" ] && (cd $t/classes && unzip -qo "../../$d/classes.jar")
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd $t/classes && unzip -qo "../../$j"); done
  # androidx resources clash with the support library's (the same attrs): only their classes are used
  case "$(basename "$d")" in androidx.*) continue;; esac
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pk+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets -I "$1" \
  -J $t/generated-sources/r ${extra:+--extra-packages "$extra"} -F $t/resources.ap_
# The class Android's build generates beside R
cat > $t/generated-sources/r/com/dralaro/peeqr/BuildConfig.java <<J
package com.dralaro.peeqr;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
J
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$(pwd)/$t/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
P
