#!/usr/bin/env bash
# Stages a copy of src/main/java ($1) in $2, less the paths listed in excluded.txt (globs relative to $1).
# The list only shrinks: each first-commit file comes into the build once it compiles.
set -e
src=$1; out=$2; here=$(cd "$(dirname "$0")" && pwd)
rm -rf "$out"; mkdir -p "$out"
cp -r "$src"/. "$out"/
cd "$out"
grep -v '^\s*\(#\|$\)' "$here/excluded.txt" | while read -r p; do rm -rf $p; done
