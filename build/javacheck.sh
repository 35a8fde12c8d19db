#!/usr/bin/env bash
# Developer aid: compiles every Java source with javac alone (no Kotlin step), so that
# Java errors show while Kotlin files still fail. Needs one `mvn -Dbuild.dir=DIR generate-sources` first.
# usage: build/javacheck.sh [build dir, default target]   -> errors on stdout
set -uo pipefail
BASE="$(cd "$(dirname "$0")/.." && pwd)"; BUILD="${1:-$BASE/target}"
[ -f "$BUILD/cp.txt" ] || (cd "$BASE" && mvn -B -q dependency:build-classpath -Dmdep.outputFile="$BUILD/cp.txt" >/dev/null)
find "$BASE/src/main/java" "$BASE/stubs/main" "$BUILD/generated-sources/r" -name '*.java' > "$BUILD/java-sources.txt"
mkdir -p "$BUILD/javacheck"
javac -proc:none -nowarn -Xmaxerrs 100000 -encoding UTF-8 --release 8 -d "$BUILD/javacheck" \
  -cp "$BUILD/classes:$(cat "$BUILD/cp.txt")" @"$BUILD/java-sources.txt" 2>&1 | grep -E "error:" 
