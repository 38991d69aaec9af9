#!/usr/bin/env bash
# Does for the Maven build what Maven can't do for an Android app: unpacks the AAR libraries
# (classes on the class path, res/ to aapt) and the PullToRefresh apklib (compiled from source),
# runs Debian's aapt for R and the resource package, and writes the file Robolectric reads to
# find that package. Maven copies the AARs to target/libs and target/test-libs first.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/android"
mkdir -p "$t/android/gen" "$t/classes" "$t/test-classes/com/android/tools"
res=(-S src/main/res)
pkgs=()
for lib in "$t"/libs/*; do
    dir="$t/android/$(basename "$lib")"
    unzip -qo "$lib" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$t/classes"; fi
    pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then res+=(-S "$dir/res"); fi
done
for lib in "$t"/test-libs/*.aar; do
    unzip -qo "$lib" classes.jar -d "$t/android/test"
    unzip -qo "$t/android/test/classes.jar" -d "$t/test-classes"
done
# The apklib's web view classes use android.util.FloatMath, which newer platforms dropped.
rm -rf "$t"/android/library-*.apklib/src/com/handmark/pulltorefresh/library/extras \
    "$t"/android/library-*.apklib/src/com/handmark/pulltorefresh/library/PullToRefreshWebView*.java
aapt package -f -m --auto-add-overlay -J "$t/android/gen" -M src/main/AndroidManifest.xml "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$t/android/app.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$t/android/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.jalnelix.police.assistant
PROPS
