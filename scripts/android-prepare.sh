#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs' classes, runs aapt2 over the app's and the
# AARs' resources (rewritten for the API 29 framework that Debian ships), compiles the native
# library libdessy.so into target/native, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
R=$T/generated-sources/r
rm -rf $R.new && mkdir -p $T/aar $T/classes $R.new $T/test-classes/com/android/tools
res=(-S src/main/res) pkgs=()
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  [ -f "$d/AndroidManifest.xml" ] && { pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); [ -d "$d/res" ] && res+=(-S "$d/res"); continue; }
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  [ -d "$d/res" ] || continue
  rm -rf "$d"/res/*-v3[0-9] "$d"/res/*-v3[0-9]-* 2>/dev/null || true
  macros=$(cat "$d"/res/values/*.xml 2>/dev/null | perl -0ne 'while(/<macro name="([^"]+)">([^<]*)<\/macro>/g){print "$1\t$2\n"}' || true)
  find "$d/res" -name "*.xml" -print0 | MACROS="$macros" xargs -0 perl -0pi -e '
    BEGIN { %m = map { split /\t/ } grep { length } split /\n/, $ENV{MACROS}; }
    s/<macro name="[^"]*">[^<]*<\/macro>\s*//g;
    s/\@macro\/([\w.]+)/$m{$1}/g;
    if ($ARGV =~ m{/values[^/]*/}) {
      s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
      s/(<attr name="android:\w+")\s+format="[^"]*"/$1/g;
      s/<attr format="[^"]*" (name="android:\w+")/<attr $1/g;
      s/\s*<attr name="android:lStar"\s*\/>//g;
      s/<dimen name="([^"]+)">([\d.]+%)<\/dimen>/<item type="dimen" format="fraction" name="$1">$2<\/item>/g;
    } else {
      s/"\@id\//"\@+id\//g;
      s/\s+android:lStar="[^"]*"//g;
    }' 2>/dev/null || true
  res+=(-S "$d/res")
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
# aapt2 keeps the type ids that res/values/public.xml pins (aapt v1 forces attr to type 0x01,
# where the code's anims are). Each -R overlays the ones before it, so the app's res goes last.
F=$T/flat; rm -rf $F && mkdir -p $F; links=()
for ((i=${#res[@]}-1; i>0; i-=2)); do
  z=$F/$(echo "${res[$i]}" | tr / _).zip; aapt2 compile --dir "${res[$i]}" -o "$z"; links+=(-R "$z")
done
aapt2 link --auto-add-overlay --manifest src/main/AndroidManifest.xml -I $FW "${links[@]}" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" --java $R.new -o $T/resources.apk.new 2>&1 | { grep -v "warn: generated id" || true; }
mv -f $T/resources.apk.new $T/resources.apk
core=$R.new/androidx/core/R.java
if [ -f $core ] && ! grep -q ColorStateListItem_android_lStar $core; then
  perl -pi -e 's/^(\s*public static (?:final )?int ColorStateListItem_lStar\s*=\s*)(\w+);/$1$2;\n        public static final int ColorStateListItem_android_lStar=$2;/' $core
fi
rm -rf $R && mv $R.new $R
# R classes in target/classes must match the new resources.apk before the next full compile.
javac -nowarn -encoding UTF-8 --release 17 -d $T/classes $(find $R -name R.java)
jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p $T/native && gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" src/main/cpp/dessy.c -lm -o $T/native/libdessy.so
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.apk
android_custom_package=com.caldano.pixzlab
P
