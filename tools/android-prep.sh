#!/usr/bin/env bash
# Android build step for the plain-Maven build (no Gradle, no Android SDK).
# Called by exec-maven-plugin in generate-sources:  bash tools/android-prep.sh <basedir> <build-dir>
#  1. unzips every AAR listed (Maven resolution order) in <build-dir>/aar/{main,test}-aars.txt and
#     extracts its classes.jar (+ libs/*.jar) into target/classes (main) or target/test-classes (test);
#  2. runs Debian's aapt v1 over src/main/res + every AAR's res/, writing R.java for the app and for
#     each library package that reads its own R (--extra-packages), and the resource apk
#     <build-dir>/resources.ap_ (with the assets) that Robolectric loads.
set -euo pipefail

base=$1
target=$2
aapt=${AAPT:-aapt}
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
classes=$target/classes
test_classes=$target/test-classes
gen=$target/generated-sources/r

command -v "$aapt" >/dev/null || { echo "android-prep: aapt not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$framework" ] || { echo "android-prep: $framework missing (apt-get install android-framework-res)" >&2; exit 1; }

unz() {
  mkdir -p "$2"
  if command -v unzip >/dev/null; then
    unzip -q -o "$1" -d "$2" </dev/null
  else
    (cd "$2" && jar xf "$1" </dev/null)
  fi
}

# ':'-separated list written by dependency:build-classpath (no trailing newline)
read_list() {
  [ -f "$1" ] || { echo "android-prep: $1 missing" >&2; exit 1; }
  { tr -d '\r\n' < "$1"; echo; } | tr ':' '\n' | sed '/^$/d'
}

aar_dir() {
  printf '%s/%02d-%s' "$2" "$3" "$(basename "$1" .aar)"
}

mkdir -p "$classes" "$test_classes"
rm -rf "$target/aar/main" "$target/aar/test" "$gen"
mkdir -p "$gen"

res_args=(-S "$base/src/main/res")
asset_args=()
[ -d "$base/src/main/assets" ] && asset_args+=(-A "$base/src/main/assets")
pkgs=()

n=0
while IFS= read -r aar; do
  n=$((n + 1))
  dir=$(aar_dir "$aar" "$target/aar/main" $n)
  unz "$aar" "$dir"
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$j" ]; then unz "$j" "$classes"; fi
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  if [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ]; then asset_args+=(-A "$dir/assets"); fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    case " ${pkgs[*]-} " in *" $pkg "*) ;; *) pkgs+=("$pkg") ;; esac
  fi
done < <(read_list "$target/aar/main-aars.txt")

n=0
while IFS= read -r aar; do
  n=$((n + 1))
  dir=$(aar_dir "$aar" "$target/aar/test" $n)
  unz "$aar" "$dir"
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$j" ]; then unz "$j" "$test_classes"; fi
  done
done < <(read_list "$target/aar/test-aars.txt")

extra=$(IFS=:; echo "${pkgs[*]-}")
cmd=("$aapt" package -f -m --auto-add-overlay --no-version-vectors
     -M "$base/src/main/AndroidManifest.xml"
     "${res_args[@]}" ${asset_args[@]+"${asset_args[@]}"}
     -I "$framework"
     -J "$gen")
[ -n "$extra" ] && cmd+=(--extra-packages "$extra")
cmd+=(-F "$target/resources.ap_")
printf '%q ' "${cmd[@]}" > "$target/aapt-command.txt"
echo >> "$target/aapt-command.txt"
"${cmd[@]}"
# Manifest.java (the custom permission) is checked in with the app's source
rm -f "$gen/com/example/fullenergy/Manifest.java"
