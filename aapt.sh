#!/usr/bin/env bash
# Resource step of the build, run by Maven before compiling: puts the unpacked AARs' classes on the
# class path (target/classes), compiles src/main/res with the AARs' res through Debian's aapt into
# R.java for the app and every library package, and writes the resource apk and the
# test_config.properties that Robolectric reads.
set -euo pipefail
target=$(cd "$1" && pwd)
base=$(cd "$(dirname "$0")" && pwd)
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/classes" "$target/test-classes/com/android/tools"
res=()
pkgs=()
for aar in "$target"/aars/*.aar; do
    d=${aar%.aar}/
    if [ ! -d "$d" ]; then
        unzip -qo "$aar" -d "$d"
        # Debian's aapt predates the <id name=".."/> short form.
        find "$d" -path '*/res/values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
    fi
    for jar in "$d"classes.jar "$d"libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
    done
    [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ] && res+=(-S "$d"res)
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
done
rm -rf "$target/classes/META-INF"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J "$gen" -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.dalbelio.chunhua
PROPS
