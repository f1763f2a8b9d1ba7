#!/bin/sh
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied every AAR
# to target/aars/main/ (compile/runtime scope) and target/aars/test/ (test scope).
#  1) puts the AARs' classes on the class path: unzips classes.jar (and libs/*.jar) into
#     target/classes (main AARs) or target/test-classes (test-only AARs, e.g. androidx.test:monitor)
#  2) aapt2 compile (app res + each AAR's res) and aapt2 link: R.java for the app and for every
#     library package (same ids), and the resource apk target/resources.ap_ for Robolectric.
set -eu
base=$1
target=$2
AAPT2=${AAPT2:-aapt2}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
aars=$target/aars

unzip_to() { # $1 = zip, $2 = dest dir
  mkdir -p "$2"
  if command -v unzip >/dev/null 2>&1; then unzip -qo "$1" -d "$2"
  else (cd "$2" && jar xf "$1"); fi
}

# 1) explode the AARs and spread their classes
for a in "$aars"/main/*.aar "$aars"/test/*.aar; do
  [ -f "$a" ] || continue
  d=${a%.aar}
  if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then rm -rf "$d"; unzip_to "$a" "$d"; fi
done
for d in "$aars"/main/*/; do
  for j in "${d}classes.jar" "${d}"libs/*.jar; do
    if [ -f "$j" ]; then unzip_to "$j" "$target/classes"; fi
  done
done
for d in "$aars"/test/*/; do
  [ -d "$d" ] || continue
  [ -f "$aars/main/$(basename "$d").aar" ] && continue   # already in target/classes
  for j in "${d}classes.jar" "${d}"libs/*.jar; do
    if [ -f "$j" ]; then unzip_to "$j" "$target/test-classes"; fi
  done
done

# 2) resources
flat=$target/aapt2
rm -rf "$flat"; mkdir -p "$flat"
overlays=""
pkgs=""
for d in "$aars"/main/*/; do
  [ -d "${d}res" ] || continue
  n=$(basename "$d")
  "$AAPT2" compile --dir "${d}res" -o "$flat/$n.zip"
  overlays="$overlays -R $flat/$n.zip"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -n 1)
  # androidx.cardview.R is hand-written in src/main/java: never generate a second one
  [ "$pkg" = androidx.cardview ] && continue
  case ":$pkgs:" in *":$pkg:"*) ;; *) pkgs="$pkgs:$pkg" ;; esac
done
pkgs=${pkgs#:}
"$AAPT2" compile --dir "$base/src/main/res" -o "$flat/app.zip"

gen=$target/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen"
assets=""
[ -d "$base/src/main/assets" ] && assets="-A $base/src/main/assets"
stable=""
[ -f "$base/src/main/stable-ids.txt" ] && stable="--stable-ids $base/src/main/stable-ids.txt"
# libraries are overlays (-R, the last one wins), the app's own res is the last overlay
set -x
"$AAPT2" link -o "$target/resources.ap_" \
  -I "$FRAMEWORK" \
  --manifest "$base/src/main/AndroidManifest.xml" \
  --auto-add-overlay --no-version-vectors $stable $assets \
  --java "$gen" --extra-packages "$pkgs" \
  --output-text-symbols "$target/R.txt" \
  $overlays -R "$flat/app.zip"
