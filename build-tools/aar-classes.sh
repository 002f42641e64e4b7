#!/usr/bin/env bash
# Unzips each AAR's classes.jar (and libs/*.jar) of $1 into the class folder $2.
set -e
src=$1; out=$2; tmp=$(mktemp -d)
mkdir -p "$out"
for a in "$src"/*.aar; do
  [ -e "$a" ] || continue
  rm -rf "$tmp"/*; unzip -qqo "$a" 'classes.jar' 'libs/*.jar' -d "$tmp" || [ $? -eq 11 ]
  for j in "$tmp"/classes.jar "$tmp"/libs/*.jar; do [ -e "$j" ] && { unzip -qqo "$j" -x "META-INF/*" -d "$out" || [ $? -eq 11 ]; }; done
done
rm -rf "$tmp"
