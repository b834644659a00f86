#!/bin/sh
# Puts the AARs that maven-dependency-plugin copied into target/aar on the class paths
# (compile scope into target/classes, test scope into target/test-classes), then builds the
# resources with aapt and compiles the R classes into target/classes.
set -e
cd target
for scope in compile test; do
    dest=$PWD/classes
    [ $scope = test ] && dest=$PWD/test-classes
    mkdir -p "$dest"
    for aar in aar/$scope/*.aar; do
        [ -f "$aar" ] || continue
        dir=${aar%.aar}
        rm -rf "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -qo "$jar" -d "$dest"; fi
        done
    done
done
cd ..
rm -rf target/r
mkdir -p target/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res \
    -S target/aar/compile/appcompat-v7-25.3.1/res \
    -I /usr/share/android-framework-res/framework-res.apk -J target/r \
    --extra-packages android.support.v7.appcompat -F target/resources.ap_
javac -nowarn -d target/classes $(find target/r -name '*.java')
