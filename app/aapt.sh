#!/usr/bin/env bash
# Links the app's res/ with every library's res/ using Debian's aapt: R.java for the app and each library package,
# target/resources.ap_ and Robolectric's test_config.properties. The copied library res gets the patches aapt v1 needs.
set -e
T=$PWD/target; L=$PWD/../libs/target/aar; FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/libres" "$T/generated-sources/r" "$T/assets" "$T/test-classes/com/android/tools"
if [ ! -f "$T/libres/.done" ] || [ "$L/.done" -nt "$T/libres/.done" ]; then
  rm -rf "$T/libres"/*
  for d in "$L"/*/; do [ -d "$d/res" ] && cp -r "$d/res" "$T/libres/$(basename "$d")"; done
  find "$T/libres" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g; s#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$T/libres" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  # lStar (API 31) for aapt v1: a shim apk that declares it with its real id
  S=$T/shim; mkdir -p "$S/res/values"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$S/AndroidManifest.xml"
  echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > "$S/res/values/attrs.xml"
  aapt package -f -x -M "$S/AndroidManifest.xml" -S "$S/res" -I "$FW" -F "$T/shim.apk"
  touch "$T/libres/.done"
fi
# nothing changed since the last link: keep R and the resources as they are
[ -f "$T/resources.ap_" ] && [ "$T/libres/.done" -ot "$T/resources.ap_" ] && [ -f "$T/test-classes/com/android/tools/test_config.properties" ] \
  && [ -z "$(find ../src/main/res ../src/main/AndroidManifest.xml -newer "$T/resources.ap_")" ] && exit 0
pkgs=$(for d in "$L"/*/; do [ -d "$d/res" ] && sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1; done | sort -u | paste -sd:)
res=(); [ -d ../src/main/res ] && res+=(-S ../src/main/res)
for d in "$T/libres"/*/; do res+=(-S "$d"); done
rm -rf "$T/generated-sources/r"/*
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml "${res[@]}" -I "$FW" -I "$T/shim.apk" \
  --extra-packages "$pkgs" -F "$T/resources.ap_" -J "$T/generated-sources/r"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$(realpath ../src/main/AndroidManifest.xml)
android_merged_resources=$(realpath ../src/main/res 2>/dev/null || echo "$T/assets")
android_merged_assets=$T/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.weltarex.estet
P
