#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied (classes of
# main AARs into target/classes, of test-only AARs into target/test-classes), links the app's and the AARs'
# resources with Debian's aapt2 into target/app-res.apk with one R class per package, compiles the R classes and
# writes Robolectric's test_config.properties.
# Usage: aar-prep.sh <basedir> <buildDir> <android jar with resources.arsc>
set -eo pipefail
BASE=$1; OUT=$2; FRAMEWORK=$3
AARS=$OUT/aars; GEN=$OUT/generated-sources/r; FLAT=$OUT/aapt2-flat
# up to date: nothing newer than the linked apk
if [ -f "$OUT/app-res.apk" ] && [ -f "$OUT/test-classes/com/android/tools/test_config.properties" ] &&
   [ -z "$(find "$BASE/src/main/AndroidManifest.xml" "$BASE/src/main/res" "$OUT/aar-files" -newer "$OUT/app-res.apk" 2>/dev/null)" ]; then
  exit 0
fi
rm -rf "$GEN" "$AARS" "$FLAT"; mkdir -p "$GEN" "$AARS" "$FLAT" "$OUT/classes" "$OUT/test-classes/com/android/tools"
for scope in main test; do
  dest=$OUT/classes; [ $scope = test ] && dest=$OUT/test-classes
  for f in "$OUT"/aar-files/$scope/*.aar; do
    [ -f "$f" ] || continue
    d="$AARS/$(basename "$f" .aar)"
    unzip -qq -o "$f" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qq -o "$j" -x 'META-INF/MANIFEST.MF' -d "$dest"
    done
  done
done
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
OVERLAYS=(); PKGS=()
for d in "$AARS"/*/; do
  d=${d%/}
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" 2>/dev/null | head -1)
  [ -n "$p" ] && PKGS+=("$p")
  if [ -d "$d/res" ]; then
    aapt2 compile --dir "$d/res" -o "$FLAT/$(basename "$d").zip"
    OVERLAYS+=(-R "$FLAT/$(basename "$d").zip")
  fi
done
if [ -d "$BASE/src/main/res" ]; then
  aapt2 compile --dir "$BASE/src/main/res" -o "$FLAT/app.zip"
  OVERLAYS+=(-R "$FLAT/app.zip")
fi
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
aapt2 link -o "$OUT/app-res.apk" -I "$FRAMEWORK" --manifest "$MANIFEST" \
  --java "$GEN" --extra-packages "$EXTRA" --auto-add-overlay --non-final-ids \
  "${OVERLAYS[@]}" 2>&1 | grep -v "Unknown chunk type" || true
[ -f "$OUT/app-res.apk" ] || { echo "aar-prep: aapt2 link failed" >&2; exit 1; }
find "$GEN" -name 'R.java' > "$OUT/r-sources.txt"
javac -nowarn -d "$OUT/classes" @"$OUT/r-sources.txt"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/app-res.apk
android_custom_package=$APP_PKG
PROPS
