#!/bin/bash
# Runs aapt (Debian package aapt, v1) over the app's res plus every unpacked AAR's res:
#  - writes R.java for the app package, for every AAR package and for the extra packages (all final, same ids)
#  - writes target/resources.ap_ (binary resources + manifest + assets) for Robolectric
set -euo pipefail
BASE=$1; AARDIR=$2; EXTRA=${3:-}
T=$BASE/target; GEN=$T/generated-sources/r
FW=/usr/share/android-framework-res/framework-res.apk
RES=(-S "$BASE/src/main/res")
PKGS=()
for d in "$AARDIR"/*/; do
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS+=("$p")
  fi
done
[ -n "$EXTRA" ] && PKGS+=($(echo "$EXTRA" | tr ':' ' '))
ALL=$(IFS=:; echo "${PKGS[*]}")
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
# clean so that deleted resources/packages do not leave stale R.java
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${RES[@]}" "${ASSETS[@]}" \
  -I "$FW" -J "$GEN" --extra-packages "$ALL" -F "$T/resources.ap_"
echo "aapt: $(find "$GEN" -name R.java | wc -l) R.java files, apk $(stat -c %s "$T/resources.ap_") bytes"
