#!/bin/bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied the AARs.
# 0) lay out the sources to compile: src/main/java less the files named in left-out.txt
# 1) unpack every AAR into target/aar/<name>/ and make its res readable by Debian's aapt (v1);
#    extract its classes.jar (+ libs/*.jar) into target/classes (test-only AARs: target/test-classes),
#    which is on every compile and test class path
# 2) aapt: R.java for the app and every library package + a binary resources apk for Robolectric
# 3) javac the R classes into target/classes
# usage: android.sh <basedir> <build dir>        (env FW overrides the framework jar/apk given to aapt -I)
set -euo pipefail
BASE=$1; OUT=$2
AAR=$OUT/aar; AND=$OUT/android; GEN=$OUT/generated-sources/r
mkdir -p "$AAR" "$AND" "$OUT/classes" "$OUT/test-classes"
# framework for aapt -I: Debian's framework-res.apk (package android-framework-res, API 29; env FW overrides,
# FW_API = its API level). Library res newer than that is adapted in sanitize() below.
FW=${FW:-/usr/share/android-framework-res/framework-res.apk}; FW_API=${FW_API:-29}
[ -f "$FW" ] || { echo "android.sh: $FW missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }

# hard links: the compilers read the same files, kept out of src/main/java itself
rm -rf "$OUT/main-src"; cp -al "$BASE/src/main/java" "$OUT/main-src"
[ -f "$BASE/left-out.txt" ] && grep -v '^[[:space:]]*\(#\|$\)' "$BASE/left-out.txt" | (cd "$OUT/main-src" && xargs -r rm -rf --) || true

# unzip is much faster than one JVM per archive; jar (JDK) is the fallback
x() { if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }

# Library res is compiled for aapt2; make it readable by aapt (v1)
sanitize() {
  local r=$1/res; [ -d "$r" ] || return 0
  find "$r" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]+)">([-0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  # API > FW_API: drop library res dirs qualified -vN, N > FW_API (material >= 1.6 values-v31/-v34, color-v31:
  # @android:color/system_*, android:lStar). Their names not also defined unqualified vanish from R
  # (material: m3_ref_palette_dynamic_*, m3_sys_color_dynamic_*, material_dynamic_*; no library class reads them)
  local q
  for q in "$r"/*-v[0-9]*; do
    if [[ ${q##*-v} =~ ^[0-9]+$ ]] && (( ${q##*-v} > FW_API )); then rm -rf "$q"; fi
  done
  # android:lStar (API 31): core >= 1.7 lists it in declare-styleable ColorStateListItem. Make it an app attr named
  # android_lStar: R.styleable.ColorStateListItem_android_lStar, which ColorStateListInflaterCompat reads, still exists
  find "$r" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' {} +
  # ... and in color state lists (outside -v31+) use core's own app:lStar, which ColorStateListInflaterCompat also reads
  find "$r" -name '*.xml' ! -path '*/values*' -exec grep -lZ 'android:lStar=' {} + | xargs -0 -r sed -i -E \
    -e 's#android:lStar=#app:lStar=#g' \
    -e '/xmlns:app=/! s#<selector#<selector xmlns:app="http://schemas.android.com/apk/res-auto"#' || true
  # aapt2 allows forward @id/ references; aapt (v1) needs @+id/
  find "$r" -name '*.xml' ! -path '*/values*' -exec grep -lZ '"@id/' {} + | xargs -0 -r sed -i 's#"@id/#"@+id/#g' || true
  # <macro name="m">value</macro> (aapt2 only): inline @macro/m, drop the macros
  local v=$r/values/values.xml
  if [ -f "$v" ] && grep -q '<macro ' "$v"; then
    sed -n -E 's#.*<macro name="([^"]+)">([^<]*)</macro>.*#s|@macro/\1\\b|\2|g#p' "$v" > "$1/macros.sed"
    sed -i -E '/<macro name=/d' "$v"
    grep -rlZ '@macro/' "$r" | xargs -0 -r sed -i -E -f "$1/macros.sed" || true
  fi
}

for scope in main test; do
  dest=$OUT/classes; [ $scope = test ] && dest=$OUT/test-classes
  for f in "$OUT/aar-files/$scope"/*.aar; do
    [ -e "$f" ] || continue
    n=$(basename "$f" .aar); d=$AAR/$n
    # the test-scope copy also holds every main AAR: skip those
    [ $scope = test ] && [ -e "$OUT/aar-files/main/$n.aar" ] && continue
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"; x "$f" "$d"; sanitize "$d"
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -e "$j" ] && x "$j" "$dest"
    done
    rm -f "$dest/META-INF/MANIFEST.MF"
  done
done

rm -rf "$GEN" && mkdir -p "$GEN"
# app manifest + the AARs' components (minimal merge, tools/manifest.py): Firebase finds its ComponentRegistrars
# only through <meta-data> of ComponentDiscoveryService in the merged manifest; MERGE_MANIFESTS=0: app's only
if [ "${MERGE_MANIFESTS:-1}" = 1 ]; then
  python3 "$BASE/tools/manifest.py" "$BASE/src/main/AndroidManifest.xml" "$AND/AndroidManifest.xml" "$AAR"/*/
else
  cp "$BASE/src/main/AndroidManifest.xml" "$AND/AndroidManifest.xml"
fi
S=(-S "$BASE/src/main/res"); PKGS=()          # app res first: it wins over library res
for d in "$AAR"/*/; do
  d=${d%/}
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && S+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then                    # library has resources: it needs its own R class
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)
CMD=(aapt package -f -m --auto-add-overlay --no-version-vectors
  -M "$AND/AndroidManifest.xml" -I "$FW" "${S[@]}"
  --extra-packages "$EXTRA" -J "$GEN" -F "$AND/resources.ap_")
printf '%q ' "${CMD[@]}" > "$AND/aapt-command.txt"
"${CMD[@]}"

# compile R here (forked javac, full JIT) into target/classes: Kotlin and javac read them as binaries
find "$GEN" -name R.java > "$AND/r-sources.txt"
javac -nowarn -encoding UTF-8 --release 17 -d "$OUT/classes" @"$AND/r-sources.txt"
