#!/usr/bin/env bash
# Copies the sources (src/main/java, and the stand-ins in stubs/) into the build, minus the files that
# build-excluded.txt leaves out: those that do not compile yet. That list only shrinks.
#
# Usage: sources.sh SRC_DIR EXCLUDED_LIST OUT_DIR [INCLUDE]
#   EXCLUDED_LIST: one path a line, relative to the checkout (src/main/java/... or stubs/...); '#' starts a comment.
#   INCLUDE: space-separated paths of that list to try in the build anyway (mvn -Dinclude="...").
set -euo pipefail

SRC=$1 EXCLUDED=$2 OUT=$3 INCLUDE=${4:-}
ROOT=$(cd "$SRC/../../.." && pwd)

rm -rf "$OUT"
mkdir -p "$OUT"
all=$(cd "$ROOT" && find src/main/java stubs -type f \( -name '*.java' -o -name '*.kt' \) 2>/dev/null | sort)
left_out=$( { sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$EXCLUDED" | sed '/^$/d'; } | sort -u)
if [ -n "$INCLUDE" ]; then
  left_out=$(comm -23 <(echo "$left_out") <(tr ' ' '\n' <<< "$INCLUDE" | sed '/^$/d' | sort -u))
fi
n=0
while read -r f; do
  [ -n "$f" ] || continue
  rel=${f#src/main/java/}
  rel=${rel#stubs/}
  mkdir -p "$OUT/$(dirname "$rel")"
  cp "$ROOT/$f" "$OUT/$rel"
  n=$((n + 1))
done < <(comm -23 <(echo "$all") <(echo "$left_out"))
echo "sources.sh: $n of $(echo "$all" | wc -l) source files in the build ($(echo "$left_out" | sed '/^$/d' | wc -l) left out, see build-excluded.txt)"
