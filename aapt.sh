#!/usr/bin/env bash
# Run by Maven before compiling: unpacks the AAR libraries that target/aars holds, puts their classes
# in target/classes, links their resources and the app's with aapt into target/gen (R sources) and
# target/resources.ap_, and tells Robolectric where those are.
set -e
cd target
rm -rf aar gen && mkdir -p aar gen classes/com/android/tools
res=() packages=()
for a in aars/*.aar; do
  d=aar/$(basename "$a" .aar)
  mkdir -p "$d" && (cd "$d" && jar xf "../../$a")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && (cd classes && jar xf "../$j"); done
  [ -d "$d/res" ] || continue
  res+=(-S "$d/res")
  packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J gen -F resources.ap_ \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/../src/main/AndroidManifest.xml
android_resource_apk=$PWD/resources.ap_
android_custom_package=$(grep -o 'package="[^"]*"' ../src/main/AndroidManifest.xml | cut -d'"' -f2)
END
