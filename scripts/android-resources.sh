#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes onto the class paths, res/ for aapt) and runs Debian's aapt,
# which makes R.java for the app and every library package, plus target/resources.ap_ for Robolectric.
# Usage: android-resources.sh <project dir> <target dir> <framework-res.apk>
set -euo pipefail
base=$1; target=$2; framework=$3
command -v aapt >/dev/null && [ -f "$framework" ] ||
  { echo "needs Debian's aapt and framework-res: apt-get install -y aapt android-framework-res" >&2; exit 1; }
mkdir -p "$target/tmp" "$target/classes" "$target/test-classes"
for scope in main test; do
  out="$target/aar/unpacked/$scope"; cls="$target/aar/classes/$scope"
  rm -rf "$out" "$cls"; mkdir -p "$out" "$cls"
  [ -d "$target/aar/files/$scope" ] || continue
  for aar in "$target/aar/files/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d="$out/$(basename "$aar" .aar)"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -d "$cls"; done
  done
  rm -rf "$cls/META-INF"
  if [ "$scope" = main ]; then cp -r "$cls/." "$target/classes/"; else cp -r "$cls/." "$target/test-classes/"; fi
done
# app res first, then the libraries' res, dependents before dependencies
res=(-S "$base/src/main/res")
order="design appcompat-v7 recyclerview-v7 cardview-v7 coordinatorlayout transition support-compat constraint-layout"
declare -A seen
for name in $order; do
  for d in "$target"/aar/unpacked/main/*"$name"-[0-9]*; do
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && { res+=(-S "$d/res"); seen[$d]=1; }
  done
done
pkgs=()
for d in "$target"/aar/unpacked/main/*; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && [ -z "${seen[$d]:-}" ] && res+=(-S "$d/res")
  if { [ -s "$d/R.txt" ] || { [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; }; } && [ -f "$d/AndroidManifest.xml" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
mkdir -p "$target/generated-sources/r"
cmd=(aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" "${res[@]}" "${assets[@]}"
     --extra-packages "$extra" -J "$target/generated-sources/r" --output-text-symbols "$target" -F "$target/resources.ap_")
echo "${cmd[*]}" > "$target/aapt-command.txt"
"${cmd[@]}"
