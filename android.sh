#!/usr/bin/env bash
# Build step that Maven runs in generate-sources (see pom.xml), after maven-dependency-plugin has
# copied the AARs into target/aar/main (the app's) and target/aar/test (all, tests' included).
# Maven puts no AAR on a class path, so their classes.jar and libs/*.jar are unpacked into
# target/classes (the app's) or target/test-classes (the tests' alone). Then Debian's aapt compiles
# src/main/res with the app's AARs' res into R.java for the app and each library package and the
# resource apk that Robolectric reads (see src/test/resources/com/android/tools).
# Arguments: the build directory and the framework-res.apk to link against.
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$target/classes" "$target/test-classes" "$target/tmp" "$target/generated-sources/r"
res=()
packages=()
for aar in "$target"/aar/test/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar/unpacked/$name"
    rm -rf "$dir"
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    out="$target/test-classes"
    if [ -f "$target/aar/main/$name.aar" ]; then
        out="$target/classes"
        if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
        if [ -s "$dir/R.txt" ]; then
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then (cd "$out" && jar xf "$jar"); fi
    done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-crunch \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
    -I "$framework" -J "$target/generated-sources/r" --extra-packages "$extra" \
    -F "$target/timezoneconverter.apk"
