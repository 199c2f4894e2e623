#!/bin/bash
# Unpack AARs, make their resources digestible for Debian's aapt v1 (API 29), put their
# classes on the class path (target/classes, target/test-classes), and run aapt once:
# R.java (final ids) for the app and every library package + a resources apk for Robolectric.
# usage: aapt.sh <src/main dir> <target dir> <app package>
set -euo pipefail
MAIN=$1; T=$2; PKG=$3
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
rm -rf "$T/aar" "$T/generated-sources/aapt" && mkdir -p "$T/aar" "$T/generated-sources/aapt" "$T/aapt" "$T/classes" "$T/test-classes"
RES=(); PKGS=()
unpack() { # <aar> <classes dir>
  local aar=$1 out=$T/aar/$(basename "$1" .aar) cls=$2
  mkdir -p "$out"; unzip -q -o "$aar" -d "$out"
  # classes go straight into target/(test-)classes: Maven has no way to add a jar it did not resolve
  for j in "$out"/classes.jar "$out"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$cls"; done
  [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ] || return 0
  # aapt v1 cannot link resource qualifiers for API >= 30 against framework-res 29: drop them
  rm -rf "$out"/res/*-v3[0-9] "$out"/res/*-v3[0-9]-*
  # aapt2-only syntax -> aapt v1 syntax
  find "$out/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s/<attr format="[^"]*" name="(android:[^"]*)"\s*\/>/<attr name="$1"\/>/g;
    s/<attr name="(android:[^"]*)" format="[^"]*"\s*\/>/<attr name="$1"\/>/g;
    s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
    s/<dimen name="([^"]*)">([0-9.]+%)<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g'
  find "$out/res" ! -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e 's/"\@id\//"\@+id\//g'
  RES+=(-S "$out/res")
  [ -s "$out/R.txt" ] && PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)")
  return 0
}
for a in "$T"/aars/*.aar; do [ -e "$a" ] && unpack "$a" "$T/classes"; done
for a in "$T"/test-aars/*.aar; do [ -e "$a" ] && unpack "$a" "$T/test-classes"; done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
# -S order = priority (first wins): the app, then the libraries.
aapt package -f -m --auto-add-overlay \
  -M "$MAIN/AndroidManifest.xml" -S "$MAIN/res" "${RES[@]}" \
  $( [ -d "$MAIN/assets" ] && echo "-A $MAIN/assets" ) \
  -I "$FW" --custom-package "$PKG" --extra-packages "$EXTRA" \
  -J "$T/generated-sources/aapt" -F "$T/aapt/resources.ap_"
echo "aapt: $(find "$T/generated-sources/aapt" -name R.java | wc -l) R.java, $(stat -c %s "$T/aapt/resources.ap_") bytes resources.ap_"
