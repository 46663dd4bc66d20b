#!/bin/bash
# Resource step of the Maven build (run by antrun in generate-sources), with Debian's aapt2.
# Unpacks the aars that maven-dependency-plugin copied to <target>/aars and puts their classes
# into <target>/classes; compiles their resources and src/main/res and links them into
# <target>/resources.ap_, giving every resource named in the two checked-in R.java files the id
# written there; writes the libraries' R classes and Robolectric's test_config.properties.
set -euo pipefail
target=$1
framework=/usr/share/android-framework-res/framework-res.apk
gen="$target/generated-sources/r"
rm -rf "$target/aar" "$target/res-zips" "$gen"
mkdir -p "$target/aar" "$target/res-zips" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

libraries=()
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar/$name"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*'; fi
    done
    if [ -d "$dir/res" ]; then
        aapt2 compile --dir "$dir/res" -o "$target/res-zips/$name.zip"
        libraries+=("$target/res-zips/$name.zip")
    fi
done
aapt2 compile --dir src/main/res -o "$target/res-zips/app.zip"

# "com.dortatra.xjddzhzpp:<type>/<name> = 0x7f......" for each id in the checked-in R classes;
# styleables are left out, and a style's "_" stands for "." in its name.
awk '/static final class/ { type = $5 }
     $3 == "int" && type != "styleable" {
         name = $4
         if (type == "style") gsub("_", ".", name)
         printf "com.dortatra.xjddzhzpp:%s/%s = 0x%08x\n", type, name, $6
     }' src/main/java/com/dortatra/xjddzhzpp/R.java src/main/java/androidx/fragment/R.java \
    | sort -u > "$target/stable-ids.txt"

packages=androidx.appcompat:androidx.appcompat.resources:androidx.cardview:androidx.constraintlayout.widget
packages=$packages:androidx.coordinatorlayout:androidx.core:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel
packages=$packages:androidx.recyclerview:androidx.savedstate:androidx.transition:androidx.viewpager2
packages=$packages:com.google.android.material
aapt2 link -o "$target/resources.ap_" -I "$framework" --manifest src/main/AndroidManifest.xml \
    --auto-add-overlay --stable-ids "$target/stable-ids.txt" --java "$gen" --extra-packages "$packages" \
    "${libraries[@]}" -R "$target/res-zips/app.zip"
# the checked-in R.java of the app is the one compiled
rm "$gen/com/dortatra/xjddzhzpp/R.java"

printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" \
    "$target/resources.ap_" > "$target/test-classes/com/android/tools/test_config.properties"
