#!/usr/bin/env python3
"""Build step run by Maven at generate-sources: unpacks the AARs that copy-dependencies left in
target/aars (classes into target/classes, test ones into target/test-classes, lowered to Java 17 class files), makes R and the resource
apk with Debian's aapt, tells Robolectric where they are, and builds the runtime's JNI library."""
import glob, os, re, subprocess, sys, zipfile

java_home = sys.argv[1]
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(root, "target")
aars, classes = os.path.join(target, "aars"), os.path.join(target, "classes")
os.makedirs(classes, exist_ok=True)


def unpack_jar(data, classes):
    with zipfile.ZipFile(data) as jar:
        for entry in jar.infolist():
            if entry.is_dir() or entry.filename.startswith("META-INF/"):
                continue
            body = jar.read(entry)
            if entry.filename.endswith(".class") and body[6:8] > b"\x00\x3d":
                body = body[:6] + b"\x00\x3d" + body[8:]  # no invokedynamic in them: 61 reads the same
            path = os.path.join(classes, entry.filename)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as out:
                out.write(body)


def fix_resources(res):
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        fixed = re.sub(r'<attr (format="[^"]*" )?(name="android:[^"]+")( format="[^"]*")?', r"<attr \2", fixed)
        if os.path.basename(os.path.dirname(path)).startswith("layout"):
            fixed = fixed.replace('"@id/', '"@+id/')
        if fixed != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(fixed)


res_dirs, packages = [], []
for aar in sorted(glob.glob(os.path.join(aars, "*.aar"))):
    out = aar[:-4]
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
        if os.path.exists(jar):
            unpack_jar(jar, classes)
    with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as f:
        packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
    if os.path.isdir(os.path.join(out, "res")) and os.listdir(os.path.join(out, "res")):
        fix_resources(os.path.join(out, "res"))
        res_dirs += ["-S", os.path.join(out, "res")]

for aar in glob.glob(os.path.join(target, "test-aars", "*.aar")):  # androidx.test, classes only
    with zipfile.ZipFile(aar) as z:
        unpack_jar(z.open("classes.jar"), os.path.join(target, "test-classes"))

manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")
apk = os.path.join(target, "resources.ap_")
r_dir = os.path.join(target, "generated-sources", "r")
os.makedirs(r_dir, exist_ok=True)
subprocess.check_call(["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
                       "-M", manifest, "-I", "/usr/share/android-framework-res/framework-res.apk",
                       "-S", os.path.join(root, "src", "main", "res")] + res_dirs +
                      ["--extra-packages", ":".join(sorted(set(packages))), "-J", r_dir, "-F", apk])

with open(manifest, encoding="utf-8") as f:
    app_package = re.search(r'package="([^"]+)"', f.read()).group(1)
config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n"
            % (apk, manifest, app_package))

native = os.path.join(target, "native")
os.makedirs(native, exist_ok=True)
subprocess.check_call(["gcc", "-shared", "-fPIC", "-O2", "-I" + os.path.join(java_home, "include"),
                       "-I" + os.path.join(java_home, "include", "linux"),
                       os.path.join(root, "stubs", "native", "monort.c"),
                       "-o", os.path.join(native, "libmonort.so"), "-lffi"])
