#!/bin/sh
# Unpacks the AAR dependencies that Maven copied to target/aar, puts their classes on the class
# path (target/classes) and compiles the app's and the libraries' resources with aapt: R classes
# into target/generated-sources/r and the resource package that Robolectric loads into
# target/resources.ap_.
set -e
target=$1
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
res=""
packages=""
mkdir -p "$target/classes" "$target/generated-sources/r"
for aar in "$target"/aar/*.aar; do
  [ -f "$aar" ] || continue
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  [ ! -f "$dir/classes.jar" ] || (cd "$target/classes" && jar xf "$dir/classes.jar")
  # The old support library is here for its classes alone (ARouter calls them); its resources
  # repeat those of androidx.core.
  case "${dir##*/}" in support-*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls "$dir/res")" ]; then
    # Debian's aapt reads <item type="id"> but not the shorter <id> tag.
    find "$dir/res" -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' {} +
    res="$res -S $dir/res"
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    packages="$packages${packages:+:}$pkg"
  fi
done
aapt package -f -m --auto-add-overlay ${packages:+--extra-packages $packages} \
  -M src/main/AndroidManifest.xml -S src/main/res $res -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
