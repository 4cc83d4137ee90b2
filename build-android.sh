#!/usr/bin/env bash
# Puts the AARs' classes on the class paths and makes the R classes with Debian's aapt.
# Called by Maven in generate-sources with the build directory; the dependency plugin has written
# the AAR paths to aars-compile.txt and aars-test.txt there.
set -euo pipefail
out=$1
base=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$out/aars" "$out/classes" "$out/test-classes" "$out/generated-sources/r"

unpack() { # aar, classes dir; prints the unzipped folder
    local dir="$out/aars/$(basename "$1" .aar)"
    if [ ! -d "$dir" ]; then
        unzip -qo "$1" -d "$dir"
        # aapt v1 takes no <id> tag in values files
        if [ -d "$dir/res" ]; then
            find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
        fi
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    echo "$dir"
}

compile_aars=$(tr ':' '\n' < "$out/aars-compile.txt")
res_args=()
packages=()
for aar in $compile_aars; do
    dir=$(unpack "$aar" "$out/classes")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
for aar in $(tr ':' '\n' < "$out/aars-test.txt"); do
    grep -qxF "$aar" <<< "$compile_aars" || unpack "$aar" "$out/test-classes" > /dev/null
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
    "${res_args[@]}" -I /usr/share/android-framework-res/framework-res.apk "${assets[@]}" \
    -J "$out/generated-sources/r" -F "$out/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
