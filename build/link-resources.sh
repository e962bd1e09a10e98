#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied, puts their
# classes on the class path (target/classes, test-only AARs in target/test-classes), patches copies of their
# resources for Debian's aapt (v1; the AARs were made for aapt2), and links them with the app's resources:
# R classes of the app and of every library into target/generated-sources/r, the resource apk to
# target/resources.ap_ (read by Robolectric through test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
# Nothing to do when no resource, manifest or AAR is newer than the last link.
if [ -f "$T/resources.ap_" ] && [ -d "$T/generated-sources/r" ] && [ -f "$T/classes/butterknife/ButterKnife.class" ] &&
    [ -z "$(find src/main/res src/main/AndroidManifest.xml "$T/aar-main" "$T/aar-test" -newer "$T/resources.ap_" -print -quit)" ]; then
    exit 0
fi
rm -rf "$T/aar" "$T/aar-res" "$T/assets" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/aar-res" "$T/assets" "$T/generated-sources/r" "$T/classes" "$T/test-classes"
res_args=()
packages=()
for dir in aar-main aar-test; do
    [ -d "$T/$dir" ] || continue
    out="$T/classes"; [ "$dir" = aar-test ] && out="$T/test-classes"
    for f in "$T/$dir"/*.aar; do
        n=$(basename "$f" .aar)
        [ -d "$T/aar/$n" ] && continue  # test scope repeats the runtime AARs
        unzip -q -o "$f" -d "$T/aar/$n"
        for jar in "$T/aar/$n/classes.jar" "$T/aar/$n"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -qq -o "$jar" -x 'META-INF/*' -d "$out" 2>/dev/null || [ $? -eq 11 ]; fi
        done
        [ -d "$T/aar/$n/assets" ] && cp -r "$T/aar/$n/assets/." "$T/assets/"
        if [ -d "$T/aar/$n/res" ]; then
            cp -r "$T/aar/$n/res" "$T/aar-res/$n"
            res_args+=(-S "$T/aar-res/$n")
        fi
        if [ -s "$T/aar/$n/R.txt" ]; then
            packages+=("$(grep -o 'package="[^"]*"' "$T/aar/$n/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
        fi
    done
done
# aapt v1 patches: no folders for API 30 and later, plain <item type="id">, no format on android: attrs,
# no lStar (API 31), and ids declared where layouts use them.
find "$T/aar-res" -maxdepth 2 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
find "$T/aar-res" -name '*.xml' -path '*/values*' -exec sed -i \
    -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="\([^"]*\)">\([^<]*\)</id>#<item type="id" name="\1">\2</item>#g' \
    -e 's#<attr format="[^"]*" name="android:\([^"]*\)"#<attr name="android:\1"#g' \
    -e 's#<attr name="android:\([^"]*\)" format="[^"]*"#<attr name="android:\1"#g' \
    -e '/<attr name="android:lStar"\/>/d' {} +
find "$T/aar-res" -name '*.xml' -path '*/layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
mkdir -p src/main/res
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res_args[@]}" \
    -A "$T/assets" \
    ${extra:+--extra-packages "$extra"} \
    -J "$T/generated-sources/r" \
    -F "$T/resources.ap_"
