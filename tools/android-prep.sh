#!/usr/bin/env bash
# Turns the AARs copied by maven-dependency-plugin into class-path entries + R classes + a binary resource apk.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target; FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
rm -rf $T/aar $T/r-src $T/aapt-r; mkdir -p $T/aar $T/classes $T/test-classes $T/r-src $T/aapt-r
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
RES=(); LIBR=()
for f in $T/aars/all/*.aar; do
  n=$(basename "$f" .aar); d=$T/aar/$n
  unzip -qo "$f" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || true
  dest=$T/test-classes; [ -e "$T/aars/main/$n.aar" ] && dest=$T/classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -d "$dest"; done
  if [ -d "$d/res" ]; then RES+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then LIBR+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)=$d/R.txt"); fi
done
# aapt (v1) has no res/navigation type: serve nav graphs as res/xml (NavInflater only needs an XML resource id)
rm -rf $T/app-res; cp -r src/main/res $T/app-res
if [ -d $T/app-res/navigation ]; then
  mkdir -p $T/app-res/xml; mv $T/app-res/navigation/* $T/app-res/xml/; rmdir $T/app-res/navigation
  grep -rl '@navigation/' $T/app-res | xargs -r sed -i 's#@navigation/#@xml/#g'
fi
# public framework attrs of the API 29 framework-res: anything else (android:lStar, ...) gets filtered out of library res
aapt dump resources "$FW" | sed -n 's#.*spec resource 0x0101[0-9a-f]* android:attr/\([A-Za-z_]*\):.*#\1#p' | sort -u > $T/fw-attrs.txt
# resources only for API 30+ (-v30..-v99 qualifier) reference framework resources aapt's API 29 framework lacks: drop them
find $T/aar/*/res -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)$' -exec rm -rf {} +
perl tools/aapt1-compat.pl $T/fw-attrs.txt $T/aar/*/res $T/app-res
aapt package -f --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S $T/app-res "${RES[@]}" -I "$FW" \
  -m -J $T/aapt-r --output-text-symbols $T -F $T/resources.ap_
NAV=$( (ls src/main/res/navigation 2>/dev/null || true) | sed 's/\.xml$//' | paste -sd, -)
perl tools/gen-r.pl $T/R.txt $T/r-src "$APP_PKG" "$NAV" "${LIBR[@]}"
find $T/r-src -name R.java > $T/r-src/files.txt
javac -nowarn -encoding UTF-8 --release 17 -d $T/classes @$T/r-src/files.txt
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP_PKG
P
echo "android-prep: $(ls $T/aars/all | wc -l) AARs, ${#LIBR[@]} library R classes"
