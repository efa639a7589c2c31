#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to <build>/aar into <build>/classes and runs
# Debian's aapt over the app's and the AARs' resources: R.java for the app and every library package,
# and <build>/resources.ap_ for Robolectric.
set -euo pipefail
build=$1
root=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$build/classes" "$build/generated-sources/aapt"
res=(-S "$root/src/main/res")
packages=()
# the first -S wins on a clash: the app, then design, then appcompat-v7, then the rest
for aar in "$build/aar/design.aar" "$build/aar/appcompat-v7.aar" $(ls "$build"/aar/*.aar | grep -v -e /design.aar -e /appcompat-v7.aar); do
  dir=${aar%.aar}
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$build/classes" -x 'META-INF/*'
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$build/classes" -x 'META-INF/*'; done
  fi
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$build/generated-sources/aapt" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F "$build/resources.ap_"
