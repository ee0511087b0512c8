set -e
mvn -q dependency:copy-dependencies -DincludeTypes=aar
res="-S src/main/res"
for aar in target/dependency/*.aar; do
    dir=target/$(basename $aar .aar)
    unzip -qo $aar -d $dir
    unzip -qo $dir/classes.jar -d target/classes
    [ -d $dir/res ] && res="$res -S $dir/res"
done
aapt package -f --auto-add-overlay $res -I /usr/share/android-framework-res/framework-res.apk \
    -M src/main/AndroidManifest.xml --extra-packages androidx.appcompat -m -J target -F target/app.apk
javac -d target/classes target/*/*/R.java
jdk=$(dirname $(readlink -f $(which javac)))/..
gcc -shared -fPIC -I$jdk/include -I$jdk/include/linux src/main/cpp/bundle.c -o target/libbundle.so
mvn test -DargLine="-Djava.library.path=target -Drobolectric.usePreinstrumentedJars=false"
