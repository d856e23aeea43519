#!/bin/bash
# Builds the stand-in for the app's native library (stubs/native/kfx.c) with the machine's gcc into OUT/libkfx.so,
# which the tests and the start put on java.library.path.
set -euo pipefail
BASE=$1; OUT=$2
SRC=$BASE/stubs/native/kfx.c
mkdir -p "$OUT"
[ "$OUT/libkfx.so" -nt "$SRC" ] && exit 0
JH=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" -o "$OUT/libkfx.so" "$SRC" -lpthread
echo "native: $OUT/libkfx.so"
