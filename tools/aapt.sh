#!/usr/bin/env bash
# Compile the app's resources together with the resources of every unpacked AAR, using
# Debian's aapt (1:10.0.0+r36) against Debian's framework-res.apk (API 29).
# Called by Maven (maven-antrun-plugin, phase generate-sources); can also be run by hand:
#   tools/aapt.sh <project basedir> <build dir (target)>
# Reads the AARs that maven-dependency-plugin copied to <build>/aar-files/{main,test}/ and
# extracts each into <build>/aar/{main,test}/<groupId.artifactId-version>/ (Maven's unpack goals
# have no 'aar' unarchiver). Produces:
#   <build>/generated-sources/r/**/R.java   final-int R for the app package;
#                                            each library package gets the symbols of its AAR's R.txt
#   <build>/app-resources.ap_               resource APK (resources.arsc + res/ + binary manifest)
#   <build>/aapt/R.txt                       text symbols, for debugging
#   <build>/generated-test-resources/robolectric/com/android/tools/test_config.properties
#                                            tells Robolectric where the manifest and resource APK are
set -euo pipefail

BASEDIR=$(cd "${1:?usage: aapt.sh <basedir> <builddir>}" && pwd)
BUILD=${2:?usage: aapt.sh <basedir> <builddir>}
mkdir -p "$BUILD"; BUILD=$(cd "$BUILD" && pwd)

FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets
AAR_FILES=$BUILD/aar-files
AARS=$BUILD/aar/main
GEN=$BUILD/generated-sources/r
APK=$BUILD/app-resources.ap_
PROPS_DIR=$BUILD/generated-test-resources/robolectric/com/android/tools

# --- 1. tools: install Debian's aapt + framework-res when missing (CI is root on a fresh machine)
if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FRAMEWORK" ]; then
  # (unzip is only a speed-up for step 2, the JDK's jar tool is the fallback)
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null 2>&1; then
    echo "[aapt.sh] installing Debian packages aapt android-framework-res" >&2
    export DEBIAN_FRONTEND=noninteractive
    apt-get update -qq >&2
    apt-get install -y -qq aapt android-framework-res unzip >&2
  else
    echo "[aapt.sh] ERROR: need 'aapt' and $FRAMEWORK: apt-get install aapt android-framework-res" >&2
    exit 1
  fi
fi

# --- up to date? (inputs: this script, manifest, res, assets, the AAR files) -> keep the outputs,
#     so an unchanged R.java lets maven-compiler-plugin skip recompiling
STAMP=$BUILD/aapt/inputs.md5
fingerprint() {
  { echo "$FRAMEWORK"; md5sum "$0" "$MANIFEST"
    find "$APP_RES" "$APP_ASSETS" -type f -printf '%p %s %T@\n' 2>/dev/null | LC_ALL=C sort
    find "$AAR_FILES" -type f -name '*.aar' -printf '%p %s\n' 2>/dev/null | LC_ALL=C sort
  } | md5sum | cut -d' ' -f1
}
now=$(fingerprint)
if [ -f "$STAMP" ] && [ "$(cat "$STAMP")" = "$now" ] && [ -f "$APK" ] && [ -d "$GEN" ] \
   && [ -f "$PROPS_DIR/test_config.properties" ] && [ "${AAPT_FORCE:-}" != 1 ]; then
  echo "[aapt.sh] resources up to date ($APK)"
  exit 0
fi

# --- 2. extract the AARs (fresh every build: the sanitizing below edits the extracted copies)
extract_aars() { # <dir of .aar files> <dest> [<dir whose .aar files are skipped>]
  rm -rf "$2"; mkdir -p "$2"
  [ -d "$1" ] || return 0
  local f d
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    if [ -n "${3:-}" ] && [ -e "$3/$(basename "$f")" ]; then continue; fi
    d="$2/$(basename "$f" .aar)"; mkdir -p "$d"
    if command -v unzip >/dev/null 2>&1; then unzip -q -o "$f" -d "$d"
    else (cd "$d" && "${JAR:-jar}" xf "$f"); fi
  done
}
extract_aars "$AAR_FILES/main" "$BUILD/aar/main"
extract_aars "$AAR_FILES/test" "$BUILD/aar/test" "$AAR_FILES/main"   # test-only AARs

# --- 3. library resources: every unpacked AAR (a folder holding an AndroidManifest.xml)
res_args=()
packages=()
libs=()
while IFS= read -r m; do
  lib=$(dirname "$m")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -n1)
  if [ -n "$pkg" ]; then packages+=("$pkg"); libs+=("$lib"); fi
  if [ -d "$lib/res" ] && [ -n "$(ls -A "$lib/res")" ]; then
    # aapt 1 cannot read some things that newer AARs contain; rewrite them to equivalent forms
    # (idempotent, only touches the unpacked copies under target/):
    #  a) <attr format=".." name="android:x"/> in a declare-styleable (constraintlayout 2.x):
    #     "Attribute android:x has already been defined" -> drop the format
    #  b) <id name="x"/> (lifecycle 2.3, savedstate 1.1): "Found tag id where item is expected"
    #     -> <item type="id" name="x"/>
    #  c) android:foo="@id/x" before x is declared (material 1.3+): "No resource found" -> @+id/x
    find "$lib/res" -path '*/values*/*.xml' -type f -exec sed -E -i \
      -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
      -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    find "$lib/res" -path '*/layout*/*.xml' -type f -exec sed -i -e 's#="@id/#="@+id/#g' {} +
    res_args+=(-S "$lib/res")
  fi
done < <(find "$AARS" -mindepth 2 -maxdepth 2 -name AndroidManifest.xml 2>/dev/null | LC_ALL=C sort)

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n1)

assets_args=()
[ -d "$APP_ASSETS" ] && assets_args=(-A "$APP_ASSETS")

# --- 4. aapt: app res first (highest priority), libraries as overlays; final (constant) ids
rm -rf "$GEN" "$BUILD/aapt"; mkdir -p "$GEN" "$BUILD/aapt" "$PROPS_DIR"
cmd=(aapt package -f -m --auto-add-overlay
  -M "$MANIFEST"
  -S "$APP_RES" "${res_args[@]}" "${assets_args[@]}"
  -I "$FRAMEWORK"
  -J "$GEN"
  -F "$APK"
  --output-text-symbols "$BUILD/aapt")
printf '%q ' "${cmd[@]}" > "$BUILD/aapt/command.txt"; echo >> "$BUILD/aapt/command.txt"
"${cmd[@]}"

# R.java per library package: its AAR R.txt symbols (union over AARs sharing a package),
# values from the merged table aapt just wrote; symbols missing there (left over from older
# dependency versions) are skipped, as they would be absent from a full R as well
mkdir -p "$BUILD/aapt/lib-symbols"
for i in "${!libs[@]}"; do
  pkg=${packages[$i]}
  [ "$pkg" = "$app_pkg" ] && continue
  if [ -s "${libs[$i]}/R.txt" ]; then cat "${libs[$i]}/R.txt" >> "$BUILD/aapt/lib-symbols/$pkg.txt"; fi
done
for f in "$BUILD/aapt/lib-symbols"/*.txt; do
  [ -e "$f" ] || continue
  pkg=$(basename "$f" .txt); dir=$GEN/${pkg//.//}; mkdir -p "$dir"
  LC_ALL=C sort -k2,2 -k3,3 -u "$f" | awk -v pkg="$pkg" '
    FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; kind[k] = $1; next }
    FNR == 1 { print "/* AUTO-GENERATED by tools/aapt.sh from the AAR R.txt, ids from aapt. */"
               print "package " pkg ";\n\npublic final class R {" }
    !(($2 " " $3) in val) { next }
    $2 != type { if (type != "") print "    }"; type = $2; print "    public static final class " type " {" }
    { print "        public static final " kind[$2 " " $3] " " $3 " = " val[$2 " " $3] ";" }
    END { if (type != "") print "    }"; print "}" }' "$BUILD/aapt/R.txt" - > "$dir/R.java"
done

# --- 5. Robolectric (binary resources mode) reads this from the test class path
cat > "$PROPS_DIR/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$app_pkg
EOF
echo "$now" > "$STAMP"
echo "[aapt.sh] R in $(find "$GEN" -name R.java | wc -l) packages; resource APK $APK"
