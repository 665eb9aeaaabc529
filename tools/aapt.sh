#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes on the class path, and runs
# Debian's aapt on the app's res and the libraries' res: R.java for every package and the
# resource apk, plus the test_config.properties that Robolectric reads.
set -euo pipefail
base=$1
target=$2
fwres=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$fwres" ] || { echo "$fwres missing: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$target/aar" "$target/generated-sources/aapt" "$target/aapt" "$target/generated-test-resources/aapt"
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/aapt" "$target/aapt" \
  "$target/generated-test-resources/aapt/com/android/tools"

resdirs=(-S "$base/src/main/res")
assets=()
[ -d "$base/src/main/assets" ] && assets+=(-A "$base/src/main/assets")
packages=()
for scope_dir in "$target"/aar-files/*; do
  [ -d "$scope_dir" ] || continue
  scope=$(basename "$scope_dir")
  dest_classes="$target/classes"
  [ "$scope" = test ] && dest_classes="$target/test-classes"
  for aar in "$scope_dir"/*.aar; do
    name=$(basename "$aar" .aar)
    out="$target/aar/$scope/$name"
    mkdir -p "$out"
    unzip -qo "$aar" -d "$out"
    for jar in "$out/classes.jar" "$out"/libs/*.jar; do
      [ -f "$jar" ] || continue
      if [ "$(unzip -Z1 "$jar" | grep -c '\.class$')" -gt 0 ]; then
        unzip -qo "$jar" -x 'META-INF/*' -d "$dest_classes" 2>/dev/null || [ $? -eq 11 ]
      fi
    done
    [ "$scope" = test ] && continue
    if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then
      resdirs+=(-S "$out/res")
    fi
    [ -d "$out/assets" ] && assets+=(-A "$out/assets")
    if [ -s "$out/R.txt" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)
      if [ -n "$pkg" ] && [ ! -f "$base/src/main/java/${pkg//.//}/R.java" ]; then
        packages+=("$pkg")
      fi
    fi
  done
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${resdirs[@]}" "${assets[@]}" \
  -I "$fwres" -J "$target/generated-sources/aapt" -F "$target/aapt/resources.ap_" \
  ${extra:+--extra-packages "$extra"}

# The app's Manifest (permission names) is hand-written in src/main/java.
find "$target/generated-sources/aapt" -name Manifest.java -delete

cat > "$target/generated-test-resources/aapt/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/aapt/resources.ap_
android_custom_package=za.co.draratia.app.abidirect
PROPS
