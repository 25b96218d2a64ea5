#!/bin/sh
# Android resource step of the Maven build; exec-maven-plugin runs it in generate-sources as
#   sh scripts/build-res.sh <basedir> <build directory>
#
# 1. Unpacks the AARs that maven-dependency-plugin copied to target/aar/<scope>/<groupId>.<artifactId>.aar
#    (Maven resolves AARs but puts none on a class path):
#    - AARs of the app (any scope but test: the support library): classes.jar is extracted into
#      target/classes, so javac and surefire both see it; res/ is handed to aapt; the AAR's
#      package gets its own R class (--extra-packages) when its R.txt is not empty, because the
#      AARs ship without R classes;
#    - test-scope AARs (androidx.test:monitor and espresso-idling-resource, from Robolectric):
#      classes.jar is extracted into target/test-classes.
# 2. Runs aapt (v1) once: R.java for the app package and the library packages into
#    target/generated-sources/aapt, and the compiled resources into target/resources.ap_, which
#    Robolectric loads (android_resource_apk in com/android/tools/test_config.properties).
#    The first -S wins; --auto-add-overlay adds what only the library res/ folders have.
set -eu

BASEDIR=${1:?basedir}
TARGET=${2:?build directory}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

GEN="$TARGET/generated-sources/aapt"
UNPACKED="$TARGET/aar-unpacked"

unz() { # unz ZIP DIR
    mkdir -p "$2"
    if command -v unzip >/dev/null 2>&1; then
        unzip -q -o "$1" -d "$2"
    else
        (cd "$2" && jar xf "$1")
    fi
}

mkdir -p "$GEN" "$UNPACKED" "$TARGET/classes" "$TARGET/test-classes"

set -- -S "$BASEDIR/src/main/res"
if [ -d "$BASEDIR/stubs-res" ]; then set -- "$@" -S "$BASEDIR/stubs-res"; fi
EXTRA=""

for aar in "$TARGET"/aar/*/*.aar; do
    [ -f "$aar" ] || continue
    scope=$(basename "$(dirname "$aar")")
    name=$(basename "$aar" .aar)
    dir="$UNPACKED/$scope/$name"
    if [ ! -f "$dir/.stamp" ] || [ "$aar" -nt "$dir/.stamp" ]; then
        rm -rf "$dir"
        unz "$aar" "$dir"
        touch "$dir/.stamp"
    fi
    if [ "$scope" = test ]; then dest="$TARGET/test-classes"; else dest="$TARGET/classes"; fi
    if [ -f "$dir/classes.jar" ] && { [ ! -f "$dest/.aar-$name" ] || [ "$dir/classes.jar" -nt "$dest/.aar-$name" ]; }; then
        unz "$dir/classes.jar" "$dest"
        rm -rf "$dest/META-INF"
        touch "$dest/.aar-$name"
    fi
    [ "$scope" = test ] && continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        set -- "$@" -S "$dir/res"
    fi
    if [ -s "$dir/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        case ":$EXTRA:" in
            *":$pkg:"*) ;;
            *) EXTRA="${EXTRA:+$EXTRA:}$pkg" ;;
        esac
    fi
done

if [ -n "$EXTRA" ]; then set -- "$@" --extra-packages "$EXTRA"; fi
if [ -d "$BASEDIR/src/main/assets" ]; then set -- "$@" -A "$BASEDIR/src/main/assets"; fi

set -x
"$AAPT" package -f -m --auto-add-overlay \
    -M "$BASEDIR/src/main/AndroidManifest.xml" \
    -I "$FRAMEWORK_RES" \
    -J "$GEN" \
    -F "$TARGET/resources.ap_" -0 em4 -0 em3 \
    "$@"
