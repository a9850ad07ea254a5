#!/usr/bin/env bash
# Unpacks the AAR dependencies, puts their classes on the classpath and builds R and the resource
# apk with Debian's aapt (see README). Usage: tools/aar-res.sh target
set -euo pipefail
target=$1
cd "$(dirname "$0")/.."
rm -rf "$target/aars" "$target/aapt" "$target/generated-sources/r"
mkdir -p "$target/aars" "$target/aapt/fx/res/values" "$target/classes" "$target/generated-sources/r"
res_args=(); pkgs=()
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar); dir="$target/aars/$name"
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*' 2>/dev/null
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*' 2>/dev/null; done
  # keep a library's service registrations (Glide modules and the like) on the classpath
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" 'META-INF/services/*' -d "$target/classes" 2>/dev/null || true
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' \
      -e 's/<attr format="[^"]*" \(name="android:\)/<attr \1/g' {} +
    res_args+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
fx="$target/aapt/fx"
cat > "$fx/AndroidManifest.xml" <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
XML
cat > "$fx/res/values/attrs.xml" <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
fw=/usr/share/android-framework-res/framework-res.apk
aapt package -f -x -M "$fx/AndroidManifest.xml" -S "$fx/res" -F "$target/aapt/fx.apk" > "$target/aapt/fx.log" 2>&1 \
  || { cat "$target/aapt/fx.log"; exit 1; }
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  "${assets[@]}" -I "$fw" -I "$target/aapt/fx.apk" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/aapt/resources.ap_" > "$target/aapt/aapt.log" 2>&1 \
  || { grep -v 'beyond entryCount' "$target/aapt/aapt.log"; exit 1; }
rm -rf "$target/aar"
