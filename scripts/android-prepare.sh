#!/usr/bin/env bash
# Android build steps that Maven has no plugin for: unpacks the AARs that the dependency plugin
# copied to target/aars, puts their classes where javac and the tests see them, rewrites the few
# resource forms that Debian's aapt v1 can't read, and generates R and the resource package
# (target/app.ap_, read by Robolectric through src/test/resources/.../test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/aar-test-classes" "$T/generated-sources/r"
res_args=() pkgs=()
for f in "$T"/aars/*.aar; do
  n=$(basename "$f" .aar) d="$T/aar/$n"
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$f" -d "$d"
    dest="$T/classes"
    case "$n" in monitor-*|espresso-*) dest="$T/aar-test-classes" ;; esac
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$dest" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; fi
    done
    if [ -d "$d/res" ]; then
      # aapt v1: <id name="x"/> is <item type="id" .../>, and no format= on android: attrs.
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]+)">\s*</id>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]+")\s+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"\s+(name="android:[^"]+")#<attr \1#g' {} +
      # Declare up front every @+id the library's files use, so forward @id references resolve.
      declared=$(grep -rhoE 'type="id" name="[^"]+"' "$d/res" | sed -E 's/.*name="([^"]+)"/\1/' | sort -u || true)
      used=$(grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$d/res" | sed 's#@+id/##' | sort -u || true)
      fwd=$(comm -13 <(echo "$declared") <(echo "$used") | grep -v '^$' || true)
      if [ -n "$fwd" ]; then
        { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
          echo "$fwd" | sed 's#.*#  <item type="id" name="&"/>#'; echo '</resources>'; } > "$d/res/values/zz_forward_ids.xml"
      fi
    fi
    touch "$d/.done"
  fi
  # The old support libraries (for ACRA) repeat androidx.core's attrs in other formats: their
  # resources stay out, as ACRA's paths need none of them.
  [[ $n == support-* ]] && continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    pkgs+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
stamp="$T/generated-sources/r/.stamp"
if [ -f "$stamp" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml src/main/assets "$T/aars" -newer "$stamp" 2>/dev/null | head -1)" ]; then
  exit 0
fi
rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets -I "$FRAMEWORK" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$T/generated-sources/r" -F "$T/app.ap_"
# The generated comments double javac's time on these files.
find "$T/generated-sources/r" -name R.java -exec perl -0pi -e 's@/\*.*?\*/@@gs' {} +
touch "$stamp"
