set -e
npm install --no-save
mvn dependency:copy-dependencies
cd target
cp -r ../node_modules/@capacitor/android/capacitor/src/main/. main
cp -r ../src/main/. main
for a in dependency/*.aar; do unzip -qo $a -d ${a%.aar}; unzip -qo ${a%.aar}/classes.jar -d classes; done
for r in main/res dependency/*/res; do aapt2 compile --dir $r -o $((n+=1)).zip; done
aapt2 link -o app.apk -I dependency/android-all-*.jar --manifest main/AndroidManifest.xml --java java -A main/assets *.zip --extra-packages $(grep -hoP '(?<=package=")[^"]+' dependency/*/AndroidManifest.xml | tr '\n' :)com.getcapacitor.android
cp -r main/java/. java
mvn -f .. test
