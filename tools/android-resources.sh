#!/usr/bin/env bash
# Usage: android-resources.sh <project basedir> <build dir> <android-all jar> [more R packages, colon-separated]
# Expects maven-dependency-plugin (copy-dependencies, includeTypes=aar) to have copied every AAR
# to <build dir>/aar-files/.
# 0. unzips each AAR into <build dir>/aars/<name>/;
# 1. extracts classes.jar and libs/*.jar of each AAR into <build dir>/classes (so javac, kotlinc and
#    surefire see them: the output dir is on every Maven class path);
# 2. links app res + every AAR's res with aapt (aapt1) against the API-29 framework-res.apk, writing
#    R.java for the app package and for every AAR package (--extra-packages), and the binary
#    resource table <build dir>/android/resources.ap_ that Robolectric reads.
set -euo pipefail
BASE=$1; OUT=$2; ANDROID_ALL=${3:-}; MORE_PKGS=${4:-}
TOOLS_CP=$(ls "$OUT"/tools-lib/*.jar 2>/dev/null | paste -sd: -)   # ASM, for tools/Jetify.java
AARS=$OUT/aars; CLASSES=$OUT/classes; GEN=$OUT/generated-sources/r; ANDR=$OUT/android
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }
mkdir -p "$CLASSES" "$GEN" "$ANDR" "$AARS"
for f in "$OUT"/aar-files/*.aar; do
  [ -e "$f" ] || continue
  d=$AARS/$(basename "$f" .aar)
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"; touch "$d"; fi
done
# test-only AARs (androidx.test:monitor, espresso-idling-resource): classes into test-classes only
mkdir -p "$OUT/test-classes"
for f in "$OUT"/aar-files-test/*.aar; do
  [ -e "$f" ] || continue
  [ -e "$OUT/aar-files/$(basename "$f")" ] && continue
  d=$OUT/aars-test/$(basename "$f" .aar)
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"; touch "$d"; fi
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$OUT/test-classes"
done
STAMP=$ANDR/.stamp
# android-all 15 holds META-INF/*.kotlin_module files of Kotlin 1.9, which Kotlin 1.7 refuses: give kotlinc a copy without them
if [ -n "$ANDROID_ALL" ] && [ ! -f "$ANDR/android-all-kotlinc.jar" ]; then
  cp "$ANDROID_ALL" "$ANDR/android-all-kotlinc.jar.tmp"
  zip -q -d "$ANDR/android-all-kotlinc.jar.tmp" 'META-INF/*.kotlin_module' || true
  mv "$ANDR/android-all-kotlinc.jar.tmp" "$ANDR/android-all-kotlinc.jar"
fi
# Skip when nothing changed (AAR dirs, app res, manifest).
if [ -f "$STAMP" ] && [ -z "$(find "$AARS" "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" -newer "$STAMP" -print -quit 2>/dev/null)" ]; then
  exit 0
fi
ARGS=(); PKGS=()
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
for d in "$AARS"/*/; do
  d=${d%/}
  jar=$d/classes.jar; name=$(basename "$d")
  # Jetifier stand-in: a non-AndroidX AAR whose classes still use android.support.* gets them
  # rewritten to androidx.* (classes here, its res XML below)
  jetify=false
  case "$name" in androidx.*|com.android.support.*|android.arch.*) ;; *)
    # (grep -c reads everything: grep -q would end unzip with SIGPIPE, which pipefail reports as failure)
    if [ -f "$jar" ] && [ "$(unzip -p "$jar" '*.class' 2>/dev/null | grep -ac 'android/support/' || true)" != 0 ]; then jetify=true; fi ;;
  esac
  if $jetify; then
    echo "jetifying $name"
    java -cp "$TOOLS_CP" "$(dirname "$0")/Jetify.java" jar "$jar" "$d/classes-jetified.jar"
    jar=$d/classes-jetified.jar
  fi
  [ -f "$jar" ] && unzip -qo "$jar" -d "$CLASSES"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$CLASSES"; done
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    # only packages that have resources need an R class; R.txt lists them
    if [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && [ -s "$d/R.txt" ]; then PKGS+=("$p"); fi
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # AARs are built by aapt2; aapt1 rejects two of its forms, so link a patched copy:
    #  <id name="x"/>                         -> <item type="id" name="x"/>
    #  <attr format="float" name="android:y"/> -> <attr name="android:y"/>  (no format on android: attrs)
    r=$ANDR/res/$(basename "$d"); rm -rf "$r"; mkdir -p "$r"; cp -r "$d/res/." "$r/"
    if $jetify; then find "$r" -name '*.xml' -print0 | xargs -0 -r java -cp "$TOOLS_CP" "$(dirname "$0")/Jetify.java" xml; fi
    find "$r" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0777 -pi -e '
      s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
      s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
      s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;'
    # aapt1 does not accept a reference @id/x that comes before the @+id/x which creates it:
    # declare every @+id of this res dir up front.
    ids=$(grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$r" 2>/dev/null | sed 's|@+id/||' | sort -u || true)
    if [ -n "$ids" ]; then
      mkdir -p "$r/values"
      { echo '<resources>'; for i in $ids; do echo "<item type=\"id\" name=\"$i\"/>"; done; echo '</resources>'; } > "$r/values/aapt1_ids.xml"
    fi
    ARGS+=(-S "$r")
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" ${MORE_PKGS//:/ } | sort -u | paste -sd: -)
APPRES=(); [ -d "$BASE/src/main/res" ] && APPRES=(-S "$BASE/src/main/res")
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
# Merged manifest: app + every AAR's permissions, components and meta-data. It goes into
# resources.ap_ (Robolectric's PackageParser reads the compiled manifest from there, not the text file)
MANIFESTS=(); for d in "$AARS"/*/; do [ -f "$d/AndroidManifest.xml" ] && MANIFESTS+=("$d/AndroidManifest.xml"); done
java "$(dirname "$0")/ManifestMerge.java" "$ANDR/AndroidManifest.xml" "$BASE/src/main/AndroidManifest.xml" "${MANIFESTS[@]}"
rm -rf "$GEN"; mkdir -p "$GEN"
# aapt1: the first -S wins on conflicts, so the app's res comes first.
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$ANDR/AndroidManifest.xml" "${APPRES[@]}" "${ARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" -J "$GEN" --extra-packages "$EXTRA" \
  -F "$ANDR/resources.ap_" --output-text-symbols "$ANDR"
touch "$STAMP"
