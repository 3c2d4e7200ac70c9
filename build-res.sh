#!/bin/sh
# Unpacks each AAR in target/aar, puts its classes in target/classes and links all resources
# with Debian's aapt into R.java (target/generated-sources/r) and target/resources.ap_.
# $1: the framework-res.apk to link against.
set -e
mkdir -p target/classes target/generated-sources/r
res=""
pkgs=""
for aar in target/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=target/aar/$name
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -d target/classes
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res="$res -S $dir/res"
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        pkgs="$pkgs${pkgs:+:}$pkg"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I "$1" -J target/generated-sources/r -F target/resources.ap_ --extra-packages "$pkgs"
