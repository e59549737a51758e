#!/usr/bin/env bash
# Android build step that Maven runs in generate-sources (no Android SDK here, see README):
# unpacks the AARs that the dependency plugin copied, links the app's and the libraries'
# resources with Debian's aapt into target/resources.apk, writes R for the app and each library
# package into target/gen, and writes the Robolectric test config.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
APP_PKG=com.veltatia.checkoutex
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# R ids are inlined at compile time: build classes again whenever resources are linked again.
rm -rf "$T/classes" "$T/test-classes" "$T/aar" "$T/gen"
mkdir -p "$T/classes" "$T/test-classes" "$T/aar" "$T/gen"

unpack() { # aar, class output dir
    local d="$T/aar/$(basename "$1" .aar)"
    unzip -q -o "$1" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$2" -x 'META-INF/MANIFEST.MF'; fi
    done
}

res_args=(-S src/main/res)
packages=()
for aar in "$T"/aars/*.aar; do
    unpack "$aar" "$T/classes"
    d="$T/aar/$(basename "$aar" .aar)"
    packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    [ -d "$d/res" ] || continue
    # aapt v1 reads neither resource folders past its framework nor some newer forms
    find "$d/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' \
        -exec rm -rf {} +
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]*)"></id>#<item type="id" name="\1"/>#g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    find "$d/res" -name '*.xml' -path '*layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$d/res")
done
# AARs that only the tests use (androidx.test): classes only
for aar in "$T"/test-aars/*.aar; do
    [ -f "$T/aars/$(basename "$aar")" ] || unpack "$aar" "$T/test-classes"
done

aapt package -f --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    "${res_args[@]}" -I "$FRAMEWORK" -m -J "$T/gen" -F "$T/resources.apk"

# Each library reads its own R: a small R per package whose classes extend the app's.
app_r="$T/gen/${APP_PKG//.//}/R.java"
sed -i 's/public static final class/public static class/' "$app_r"
kinds=$(grep -o 'public static class [a-z]*' "$app_r" | awk '{print $4}')
for pkg in $(printf '%s\n' "${packages[@]}" | sort -u); do
    [ "$pkg" = "$APP_PKG" ] && continue
    out="$T/gen/${pkg//.//}/R.java"
    mkdir -p "$(dirname "$out")"
    {
        echo "package $pkg;"
        echo "public final class R {"
        for k in $kinds; do echo "    public static final class $k extends $APP_PKG.R.$k {}"; done
        echo "}"
    } > "$out"
done

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.apk
android_custom_package=$APP_PKG
EOF
