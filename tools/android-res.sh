#!/usr/bin/env bash
# Run by the build (exec-maven-plugin, phase generate-sources) after the AARs were unpacked
# into target/aar/<artifact>/.  Compiles src/main/res together with every AAR's res/ with
# Debian's aapt into target/android/resources.ap_, generates R.java for the app package and
# for every library package that has resources, and tells Robolectric where they are.
# usage: android-res.sh <project dir> <build dir> <app package>
set -euo pipefail
base=$1 build=$2 pkg=$3
fw=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$fw" ]; then
  echo "android-res.sh: installing aapt and android-framework-res with apt-get" >&2
  apt-get update -q >&2 && DEBIAN_FRONTEND=noninteractive apt-get install -y -q aapt android-framework-res >&2
fi
gen=$build/generated-sources/r out=$build/android
rm -rf "$gen" "$out"; mkdir -p "$gen" "$out"
# public resources of the API 29 framework, as type/name
aapt dump resources "$fw" | sed -n 's/^ *spec resource 0x[0-9a-f]* android:\([^:]*\): flags=0x40000000.*/\1/p' > "$out/framework-public.txt"
libres=() rtxt=() assets=()
[ -d "$base/src/main/assets" ] && assets+=(-A "$base/src/main/assets")
for d in "$build"/aar/*/; do
  [ -d "$d/res" ] && libres+=("$d/res")
  [ -d "$d/assets" ] && assets+=(-A "$d/assets")
  if [ -s "$d/R.txt" ]; then      # the library uses resources: it needs an R class of its package
    rtxt+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)=$d/R.txt")
  fi
done
# copies of the libraries' res/ folders that aapt 1 can compile (see tools/AarRes.java)
mapfile -t res < <(java "$base/tools/AarRes.java" "$out/framework-public.txt" "$out/res" "${libres[@]}")
sargs=(-S "$base/src/main/res"); for r in "${res[@]}"; do sargs+=(-S "$r"); done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$fw" "${sargs[@]}" ${assets[@]+"${assets[@]}"} \
  -J "$gen" --output-text-symbols "$out" -F "$out/resources.ap_"
# the R classes of the library packages, with the fields each library's R.txt names
java "$base/tools/AarRes.java" r "$out/R.txt" "$gen" "${rtxt[@]}"
mkdir -p "$build/test-classes/com/android/tools"
cat > "$build/test-classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$pkg
EOP
