#!/usr/bin/env bash
# Android steps of the build, run by pom.xml in generate-sources after the AARs are copied to target/aar-files:
# - unpacks each AAR into target/aar;
# - rewrites the old support-library class names in four AARs to AndroidX (build/jetify-rules.txt, jarjar);
# - puts the classes of every AAR into target/classes, where kotlinc, javac and the tests find them;
# - runs Debian's aapt over the manifest, src/main/res, the assets (the AARs' and src/main/assets) and the AARs' res/: R.java for the app,
#   its other R packages and each AAR's package, and the resource APK that Robolectric loads (binary mode),
#   named in com/android/tools/test_config.properties on the test class path.
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$(pwd)
T=$ROOT/target
AAR=$T/aar
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/build-src" "$AAR"

for f in "$T"/aar-files/*.aar; do
  dir="$AAR/$(basename "$f" .aar)"
  if [ ! -d "$dir" ] || [ "$f" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$f")
  fi
done

for dir in "$AAR"/*/; do
  name=$(basename "$dir")
  jars=()
  if [ -f "$dir/classes.jar" ]; then
    case "$name" in
      materialdatetimepicker*|material-calendarview*|compact-calendar-view*|parse-android*)
        if [ ! -f "$dir/jetified.jar" ] || [ "$dir/classes.jar" -nt "$dir/jetified.jar" ]; then
          java -cp "$T/tools/*" org.pantsbuild.jarjar.Main process "$ROOT/build/jetify-rules.txt" "$dir/classes.jar" "$dir/jetified.jar"
        fi
        jars+=("$dir/jetified.jar") ;;
      *) jars+=("$dir/classes.jar") ;;
    esac
  fi
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && jars+=("$j"); done
  for j in "${jars[@]}"; do
    stamp="$T/classes/.unpacked-$(basename "$dir")-$(basename "$j")"
    if [ ! -f "$stamp" ] || [ "$j" -nt "$stamp" ]; then
      (cd "$T/classes" && jar xf "$j" && rm -f META-INF/*.SF META-INF/*.RSA META-INF/*.DSA)
      touch "$stamp"
    fi
  done
done

packages=$(for m in "$AAR"/*/AndroidManifest.xml; do
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -n 1
done | sort -u | paste -sd: -)

res_args=(-S "$ROOT/src/main/res")
for r in "$AAR"/*/res; do [ -d "$r" ] && res_args+=(-S "$r"); done
# Assets: the AARs' own (materialdatetimepicker's font) with the app's over them, in one folder for aapt and Robolectric.
ASSETS=$T/merged-assets
rm -rf "$ASSETS" && mkdir -p "$ASSETS"
for a in "$AAR"/*/assets "$ROOT/src/main/assets"; do [ -d "$a" ] && cp -r "$a"/. "$ASSETS"/; done
asset_args=(-A "$ASSETS")

aapt package -f -m --auto-add-overlay \
  -M "$ROOT/src/main/AndroidManifest.xml" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FW" -J "$T/build-src" \
  --extra-packages "com.zenmeren.controlganadero.uicore:com.grupoarve.cganadero:com.onesignal:$packages" \
  -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_assets=$ASSETS
android_resource_apk=$T/resources.ap_
android_custom_package=com.zenmeren.controlganadero
EOF
