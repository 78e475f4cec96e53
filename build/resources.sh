#!/usr/bin/env bash
# Unpacks the Android archives that Maven copied, puts their classes on the class path and has
# aapt write R for the app and each library package, and the resource apk Robolectric loads.
#   build/resources.sh <target> <framework-res.apk>   main archives, R and target/app.ap_
#   build/resources.sh <target> test                 test archives into target/test-classes
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
unpack() { # $1 = folder of .aar files, $2 = where their classes go
  for aar in "$1"/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d "$2"; fi
    for jar in "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -x 'META-INF/*' -d "$2"; fi
    done
  done
}
if [ "$2" = test ]; then
  mkdir -p "$target/test-classes"
  unpack "$target/aar-test" "$target/test-classes"
  exit 0
fi
mkdir -p "$target/classes" "$target/generated-sources/r"
unpack "$target/aar" "$target/classes"
res_args=()
packages=()
for dir in "$target"/aar/*/; do
  if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -n "$pkg" ]; then packages+=("$pkg"); fi
done
aapt package -f -m --auto-add-overlay \
  -J "$target/generated-sources/r" \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -I "$2" \
  -F "$target/app.ap_"
