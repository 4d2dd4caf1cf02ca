# Run by Maven before compiling: unpacks the aars that it copied into target/dependency, makes R
# and the resource apk with aapt, and builds the native library superpi. $1: the JDK's home.
set -e
cd target
rm -rf aar gen
mkdir -p aar classes gen native
res=() pkgs=()
for f in dependency/*.aar; do
  d=aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  unzip -qo "$d/classes.jar" -d classes
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
  [ ! -d "$d/res" ] || res+=(-S "$d/res")
done
# aapt1 takes ids in values files only as <item type="id">.
sed -i 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/' aar/*/res/values*/*.xml
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J gen -F resources.ap_
"$1/bin/javac" -d classes $(find gen -name R.java)
gcc -shared -fPIC -O2 -I"$1/include" -I"$1/include/linux" ../src/main/cpp/superpi.c \
  -o native/libsuperpi.so -lmpfr -lgmp
