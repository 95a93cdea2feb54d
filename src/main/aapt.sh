#!/bin/sh
# Unpacks the .aar libraries (classes into the class folder, resources for aapt), then makes R.java
# and the resources apk with Debian's aapt.
# Arguments: aar folder, class folder, build folder, framework-res.apk.
set -e
aars=$1 classes=$2 out=$3 framework=$4
mkdir -p "$classes" "$out/generated-sources/r"
overlay=""
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  rm -rf "$aars/x/$name" && mkdir -p "$aars/x/$name"
  unzip -qo "$aar" -d "$aars/x/$name"
  unzip -qo "$aars/x/$name/classes.jar" -d "$classes"
  rm -rf "$classes/META-INF"
  if [ -d "$aars/x/$name/res" ] && [ -n "$(ls "$aars/x/$name/res")" ]; then
    # Debian's aapt (API 29) knows neither android:lStar nor the <id name=.../> shorthand.
    find "$aars/x/$name/res" -name '*.xml' -exec sed -i -e '/android:lStar/d' \
      -e 's#<id name=\("[^"]*"\)/>#<item type="id" name=\1/>#g' {} +
    overlay="$overlay -S $aars/x/$name/res"
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages androidx.core:androidx.viewpager \
  -M src/main/AndroidManifest.xml -S src/main/res $overlay -I "$framework" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"
