#!/bin/sh
# Puts the classes of every AAR that Maven copied to target/aar on the class path (target/classes,
# META-INF included), and links their resources and the app's with Debian's aapt2 into
# target/app.ap_ and the R classes under target/generated-sources/r. Run by Maven at generate-sources.
set -e
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/flat $T/aar-x $T/generated-sources/r
pkgs=""
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  x=$T/aar-x/$name
  if [ ! -d "$x" ]; then
    unzip -q -o "$aar" -d "$x"
    [ -f "$x/classes.jar" ] && unzip -q -o "$x/classes.jar" -d $T/classes
    [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ] && aapt2 compile --dir "$x/res" -o $T/flat/$name.zip
  fi
  if [ -f $T/flat/$name.zip ]; then
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)"
  fi
done
rm -f $T/flat/app.zip
aapt2 compile --dir src/main/res -o $T/flat/app.zip
aapt2 link -I $FW --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  $(for z in $T/flat/*.zip; do [ "$z" != $T/flat/app.zip ] && printf -- '-R %s ' "$z"; done) -R $T/flat/app.zip \
  --java $T/generated-sources/r --extra-packages "${pkgs#:}" -o $T/app.ap_
