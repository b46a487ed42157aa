#!/usr/bin/env bash
# Run by Maven with Coursier's class path: fetches the Android libraries, unpacks their classes into
# target/classes, and links the AARs' res with aapt into R classes and the APK Robolectric loads.
set -euo pipefail
T=target C=target/classes
[ -f $T/app.apk ] && exit 0
mkdir -p $C/com/android/tools $T/gen $T/aar $T/svc
java -cp "$1" coursier.cli.Coursier fetch -q --reconciliation '*:*:relaxed' -A aar,jar \
  --bom androidx.compose:compose-bom:2024.12.01 \
  org.jetbrains.kotlin:kotlin-stdlib:2.1.0 \
  androidx.activity:activity-compose:1.9.3 \
  androidx.compose.material3:material3:1.3.1 \
  androidx.navigation:navigation-compose:2.8.5 \
  androidx.lifecycle:lifecycle-viewmodel-compose:2.8.7 \
  com.google.android.material:material:1.12.0 \
  androidx.viewpager2:viewpager2:1.1.0 \
  com.squareup.retrofit2:converter-gson:2.11.0 \
  androidx.compose.ui:ui-test-junit4:1.7.6 \
  androidx.test:monitor:1.7.2 > $T/libs.txt

# Several jars carry the same service file: target/svc joins them.
unpack() {
  unzip -qo "$1" -d $C
  for s in $(unzip -Z1 "$1" 'META-INF/services/*' 2>/dev/null | grep -v '/$' || true); do
    unzip -p "$1" "$s" >> $T/svc/${s##*/} && echo >> $T/svc/${s##*/}
  done
}

res=() pkgs=()
for f in $(cat $T/libs.txt); do
  case $f in
    *.jar) unpack "$f" ;;
    *.aar)
      d=$T/aar/$(basename "$f" .aar)
      unzip -qo "$f" -d "$d"
      [ -f "$d/classes.jar" ] && unpack "$d/classes.jar"
      # aapt refuses these two (<macro> tags, attributes defined twice).
      if [ -d "$d/res" ] && [[ $d != *material-1.12.0* && $d != *constraintlayout* ]]; then
        res+=(-S "$d/res")
        pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
      fi ;;
  esac
done

cp $T/svc/* $C/META-INF/services/

# This aapt knows no <id name=.../> and no android:lStar.
find $T/aar -path '*/res/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/' -e '/android:lStar/d' {} +
aapt package -f -m -J $T/gen -M src/main/AndroidManifest.xml "${res[@]}" --auto-add-overlay \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/app.apk.tmp
javac -nowarn -d $C $(find $T/gen -name R.java)
printf 'android_merged_manifest=file:%s\nandroid_resource_apk=file:%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/app.apk" > $C/com/android/tools/test_config.properties
mv $T/app.apk.tmp $T/app.apk
