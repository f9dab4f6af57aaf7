#!/usr/bin/env bash
# Android step of the Maven build; exec-maven-plugin runs it in the generate-sources phase.
#
#  1. Unpacks every AAR that Maven resolved (lists written by dependency:build-classpath):
#     classes.jar and libs/*.jar go into target/classes (AARs that only tests use: target/test-classes);
#     res/, R.txt and AndroidManifest.xml go into target/android/aar/<library package>/.
#  2. Rewrites the resource XML that Debian's aapt 1 (Android 10) cannot read.
#     (Library assets/ and jni/ are not used: no AAR of this set has any.)
#  3. Runs aapt once over the app's and the libraries' res/: target/android/gen/<app package>/R.java
#     (and the same R for each of EXTRA_PACKAGES),
#     target/android/R.txt (every symbol and its id) and target/android/resources.ap_ (resources.arsc +
#     compiled XML + assets), which Robolectric loads (see src/test/resources/.../test_config.properties).
#  4. Writes an R class for each library package: the symbols of the library's own R.txt with the ids
#     of the merged table, as Gradle does. (aapt's --extra-packages would also work, but it copies every
#     symbol, the app's included, into every library's R: 40 x 1.5 MB of source for this probe.)
#
# Usage: android-res.sh BUILD_DIR APP_PACKAGE FRAMEWORK_APK MANIFEST RES_DIR ASSETS_DIR MAIN_AARS ALL_AARS [EXTRA_PACKAGES]
#   MAIN_AARS / ALL_AARS: files holding ':'-separated AAR paths (compile+runtime scopes / all scopes),
#   in Maven's dependency order, which is also the order of resource priority after the app's own.
#   EXTRA_PACKAGES: ':'-separated packages of the app's own code that also need a full R class
#   (code that says R.string.x in package com.android.launcher3, say); passed to aapt --extra-packages.
set -euo pipefail

BUILD=$1 APP_PACKAGE=$2 FRAMEWORK=$3 MANIFEST=$4 RES=$5 ASSETS=$6 MAIN_LIST=$7 ALL_LIST=$8 EXTRA_PACKAGES=${9:-}
OUT=$BUILD/android

for tool in aapt unzip sed awk; do
  command -v "$tool" >/dev/null || { echo "android-res.sh: '$tool' not found (apt-get install aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "android-res.sh: $FRAMEWORK missing (apt-get install android-framework-res)" >&2; exit 1; }

rm -rf "$OUT"
mkdir -p "$OUT/aar" "$OUT/aar-test" "$OUT/gen" "$BUILD/classes" "$BUILD/test-classes"

# build-classpath writes no final newline: without the echo, 'read' would drop the last AAR.
aars() { { tr ':' '\n' < "$1"; echo; } | sed '/^$/d'; }

# The package attribute of an AAR's manifest is the package of the library's R class.
aar_package() { unzip -p "$1" AndroidManifest.xml | grep -o 'package="[^"]*"' | sed -n '1s/package="\(.*\)"/\1/p'; }

declare -A kotlin_module_owner=()
unpack_classes() { # AAR_DIR LIBRARY DEST_DIR
  local jar m
  for jar in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$jar" ] || continue
    # Kotlin finds top-level functions through META-INF/<module>.kotlin_module; two libraries with the
    # same module file name would overwrite each other in the shared class directory.
    for m in $(unzip -Z1 "$jar" 'META-INF/*.kotlin_module' 2>/dev/null || true); do
      if [ -n "${kotlin_module_owner[$3/$m]:-}" ]; then
        echo "android-res.sh: $m is in both ${kotlin_module_owner[$3/$m]} and $2" >&2; exit 1
      fi
      kotlin_module_owner[$3/$m]=$2
    done
    unzip -q -o "$jar" -d "$3"
  done
}

res_dirs=() libraries=()
while read -r aar; do
  lib=$(aar_package "$aar")
  dir=$OUT/aar/$lib
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  unpack_classes "$dir" "$lib" "$BUILD/classes"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_dirs+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ] && [ "$lib" != "$APP_PACKAGE" ]; then libraries+=("$lib"); fi
done < <(aars "$MAIN_LIST")

# AARs that only the tests use (Robolectric brings androidx.test:monitor and espresso-idling-resource).
while read -r aar; do
  lib=$(aar_package "$aar")
  dir=$OUT/aar-test/$lib
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  unpack_classes "$dir" "$lib" "$BUILD/test-classes"
done < <(comm -13 <(aars "$MAIN_LIST" | sort) <(aars "$ALL_LIST" | sort))

# The app's res/ is copied so that res/navigation can be rewritten: aapt 1 has no 'navigation' type.
# Each graph becomes res/xml/<name>.xml plus <item type="navigation" name="<name>">@xml/<name></item>,
# so R.navigation.<name> and @navigation/<name> keep working (Resources follows the alias).
mkdir -p "$OUT/app-res"
if [ -d "$RES" ]; then cp -r "$RES"/. "$OUT/app-res/"; fi
if ls -d "$OUT/app-res"/navigation-* >/dev/null 2>&1; then
  echo "android-res.sh: res/navigation-<qualifier> folders are not supported" >&2; exit 1
fi
if [ -d "$OUT/app-res/navigation" ]; then
  mkdir -p "$OUT/app-res/xml" "$OUT/app-res/values"
  aliases=$OUT/app-res/values/navigation-aliases.xml
  echo '<?xml version="1.0" encoding="utf-8"?><resources>' > "$aliases"
  for f in "$OUT/app-res/navigation"/*.xml; do
    name=$(basename "$f" .xml)
    if [ -e "$OUT/app-res/xml/$name.xml" ]; then
      echo "android-res.sh: res/xml/$name.xml clashes with res/navigation/$name.xml" >&2; exit 1
    fi
    mv "$f" "$OUT/app-res/xml/$name.xml"
    echo "  <item type=\"navigation\" name=\"$name\">@xml/$name</item>" >> "$aliases"
  done
  echo '</resources>' >> "$aliases"
  rmdir "$OUT/app-res/navigation"
fi

# Resource XML that aapt 1 rejects, rewritten to equivalent forms that it accepts (libraries and app):
#  values*/: <id name="x"/>                                  -> <item type="id" name="x"/>
#  values*/: <attr name="android:x" format=".."/> (styleable) -> <attr name="android:x"/>
#  layout*/: @id/x used above the view that declares @+id/x  -> @+id/x   (aapt 1 resolves no forward ids)
res_roots=("$OUT/app-res")
for d in "$OUT"/aar/*/res; do [ -d "$d" ] && res_roots+=("$d"); done
find "${res_roots[@]}" -regex '.*/values[^/]*/[^/]*\.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id([[:space:]]+)name="([^"]*)"[[:space:]]*/>#<item\1type="id" name="\2"/>#g' \
  -e 's#<attr([[:space:]]+)format="[^"]*"([[:space:]]+)name="(android:[^"]*)"#<attr\1name="\3"#g' \
  -e 's#<attr([[:space:]]+)name="(android:[^"]*)"([[:space:]]+)format="[^"]*"#<attr\1name="\2"#g'
find "${res_roots[@]}" -regex '.*/layout[^/]*/[^/]*\.xml' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'

assets=()
if [ -d "$ASSETS" ]; then assets=(-A "$ASSETS"); fi
extra=()
if [ -n "$EXTRA_PACKAGES" ]; then extra=(--extra-packages "$EXTRA_PACKAGES"); fi

aapt package -f -m \
  --auto-add-overlay \
  -M "$MANIFEST" \
  -S "$OUT/app-res" "${res_dirs[@]}" \
  "${assets[@]}" \
  "${extra[@]}" \
  -I "$FRAMEWORK" \
  -J "$OUT/gen" \
  --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"

# One R class per library: the symbols of its R.txt that exist in the merged table, with their merged ids.
for lib in "${libraries[@]}"; do
  dir=$OUT/gen/${lib//.//}
  mkdir -p "$dir"
  awk -v pkg="$lib" '
    NR == FNR { want[$2 " " $3] = 1; next }
    ($2 " " $3) in want {
      if ($1 == "int[]") { v = $0; sub(/^[^{]*/, "", v); decl = "int[] " $3 " = " v }
      else decl = "int " $3 " = " $4
      if (!($2 in body)) order[++n] = $2
      body[$2] = body[$2] "\n    public static final " decl ";"
    }
    END {
      print "/* Generated by scripts/android-res.sh from the library R.txt and the merged R.txt. */"
      print "package " pkg ";\n\npublic final class R {"
      for (i = 1; i <= n; i++) print "  public static final class " order[i] " {" body[order[i]] "\n  }"
      print "}"
    }' "$OUT/aar/$lib/R.txt" "$OUT/R.txt" > "$dir/R.java"
done

echo "android-res.sh: $(( ${#res_dirs[@]} / 2 )) library res folders, R for $APP_PACKAGE${EXTRA_PACKAGES:+ $EXTRA_PACKAGES} + ${#libraries[@]} libraries -> $OUT/resources.ap_"
