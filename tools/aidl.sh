#!/usr/bin/env bash
# AIDL step of the Maven build (exec-maven-plugin, generate-sources): Debian's aidl turns every
# src/main/aidl/**/*.aidl interface into Java under <out>; `parcelable X;` files only declare types.
# usage: aidl.sh <aidl-dir> <out-dir>
set -euo pipefail
IN=$1 OUT=$2
command -v aidl >/dev/null || { echo "aidl not found: apt-get install aidl" >&2; exit 1; }
rm -rf "$OUT"; mkdir -p "$OUT"
grep -rL '^parcelable ' "$IN" --include='*.aidl' | while read -r f; do
  aidl --lang=java -I"$IN" -o"$OUT" "$f"
done
