#!/bin/bash
# Unpacks the support library AARs, puts their classes on the class path and makes R and the resource APK with aapt.
set -e
cd "$1"
T=target
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
RES=""
for aar in $T/aar/*.aar; do
    d=$T/aar/$(basename "$aar" .aar)
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && jar xf ../$(basename "$aar"))
    [ -f "$d/classes.jar" ] && (cd $T/classes && jar xf ../../"$d/classes.jar")
    [ -d "$d/res" ] && RES="$RES -S $d/res"
done
rm -rf $T/classes/META-INF
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $RES \
    -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_ \
    --extra-packages android.support.v7.appcompat:android.support.design:android.support.compat:android.support.coreui:android.support.coreutils:android.support.fragment:android.support.v7.recyclerview:android.support.v7.cardview:android.support.graphics.drawable:android.support.transition:android.support.coordinatorlayout
echo "android_resource_apk=$(pwd)/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
