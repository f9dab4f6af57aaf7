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
OUT=$(cd "$OUT" && pwd)
all=$(cd "$ROOT" && find src/main/java stubs -type f \( -name '*.java' -o -name '*.kt' \) 2>/dev/null | sort)
left_out=$( { sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$EXCLUDED" | sed '/^$/d'; } | sort -u)
if [ -n "$INCLUDE" ]; then
  left_out=$(comm -23 <(echo "$left_out") <(tr ' ' '\n' <<< "$INCLUDE" | sed '/^$/d' | sort -u))
fi
kept=$(comm -23 <(echo "$all") <(echo "$left_out") | sed '/^$/d')
# Each root's files keep their paths below it.
for root in src/main/java stubs; do
  sed -n "s|^$root/||p" <<< "$kept" | (cd "$ROOT/$root" && xargs -r -d '\n' cp --parents -t "$OUT")
done
n=$(echo "$kept" | wc -l)
echo "sources.sh: $n of $(echo "$all" | wc -l) source files in the build ($(echo "$left_out" | sed '/^$/d' | wc -l) left out, see build-excluded.txt)"
