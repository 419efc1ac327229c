#!/bin/bash
# Unpacks the AARs that Maven copied (target/aars/{main,test}), jetifies the android.support builds, puts
# their classes on the class paths, and builds R classes and the resource package with Debian's aapt.
set -e
cd "$(dirname "$0")/.."
T=${2:-target}
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for f in $T/aars/$scope/*.aar; do
    [ -e "$f" ] || continue
    n=$(basename "$f" .aar); d=$T/aar/$n
    [ -d "$d" ] && continue
    case $n in arouter-api*|ucrop*)
      java -cp "$1" build/Jetify.java "$f" "$T/aar/$n.jetified.aar"; f=$T/aar/$n.jetified.aar;;
    esac
    unzip -qo "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $out
    for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -d $out; done
    [ $scope = main ] && [ -d "$d/res" ] || continue
    # aapt1 can't read some aapt2-era constructs
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' \
      -e 's/<attr (format="[^"]*" )?name="(android:[^"]*)"( format="[^"]*")?/<attr name="\2"/g' \
      -e 's/<dimen name="([^"]*)">(-?[0-9.]+%)<\/dimen>/<item type="dimen" format="fraction" name="\1">\2<\/item>/g' {} +
    find "$d/res" -name '*.xml' -path '*layout*' -exec sed -i 's/"@id\//"@+id\//g' {} +
  done
done
res=(-S src/main/res); pkgs=com.jalnevel.module.common:com.jalnevel.module.home:com.jalnevel.module.task:com.hitomi.tilibrary:com.huantansheng.easyphotos
for d in $T/aar/*/; do
  [ -d "$d/res" ] || continue
  res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then pkgs+=:$(sed -nE 's/.*package="([^"]*)".*/\1/p' "$d/AndroidManifest.xml" | head -1); fi
done
A=src/main/assets; [ -d $A ] || { A=$T/assets; mkdir -p $A; }
aapt package -f -m --auto-add-overlay --no-version-vectors --max-res-version 30 -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -A $A "${res[@]}" --extra-packages "$pkgs" \
  -J $T/generated-sources/r -F $T/resources.ap_
# the first commit's R classes stand in src/main/java: compile those, not aapt's
for r in $(cd src/main/java && find . -name R.java); do rm -f "$T/generated-sources/r/$r"; done
