#!/usr/bin/env python3
"""The build's preparation step (run by Maven in generate-sources; argument: the local repository).

1. Stages the sources: every .kt and .java file under src/main/java that build/excluded.txt does
   not list, and those under stubs/java, are linked into target/staged/java, which kotlinc and
   javac compile; excluded files are never seen by them.
2. Unpacks the AARs of pom.xml: their classes.jar and libs/*.jar into target/classes
   (target/test-classes for test-only AARs), META-INF/*.kotlin_module kept, signatures dropped.
3. Makes the resources with Debian's aapt: target/resources.ap_ from src/main/AndroidManifest.xml,
   src/main/res (and src/main/assets) and each AAR's res; R for the app's packages (build/r-packages.txt) and, from each
   AAR's R.txt, R for that library, compiled into target/classes; and the file
   com/android/tools/test_config.properties with which Robolectric loads them.
4. Builds the native stand-ins (stubs/NAME/*.c) with gcc into the class path (see native_stubs).
Steps 2 and 3 are skipped when their inputs have not changed since the last run; every other
file in target/classes (the compilers' output of an earlier run) is deleted.
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
REPO = sys.argv[1] if len(sys.argv) > 1 else os.path.expanduser("~/.m2/repository")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ANDROID_ALL = "15-robolectric-14663667-2"
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
RES = os.path.join(ROOT, "src", "main", "res")
ASSETS = os.path.join(ROOT, "src", "main", "assets")


def stage():
    excluded = set()
    for line in open(os.path.join(ROOT, "build", "excluded.txt"), encoding="utf-8"):
        line = line.split("#", 1)[0].strip()
        if line:
            excluded.add(line)
    dst = os.path.join(TARGET, "staged", "java")
    shutil.rmtree(dst, ignore_errors=True)
    count = 0
    for top in ("src/main/java", "stubs/java"):
        for d, _, files in os.walk(os.path.join(ROOT, top)):
            for f in files:
                if not f.endswith((".kt", ".java")):
                    continue
                src = os.path.join(d, f)
                rel = os.path.relpath(src, ROOT)
                if rel in excluded:
                    continue
                out = os.path.join(dst, rel)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                try:
                    os.link(src, out)
                except OSError:
                    shutil.copy2(src, out)
                count += 1
    print(f"prepare: {count} source files staged")


def dependencies():
    text = open(os.path.join(ROOT, "pom.xml"), encoding="utf-8").read()
    block = re.search(r"<!-- deps:begin.*?-->(.*?)<!-- deps:end -->", text, re.S).group(1)
    deps = []
    for d in re.findall(r"<dependency>(.*?)</dependency>", block, re.S):
        tag = lambda t: (re.search(f"<{t}>(.*?)</{t}>", d) or [None, None])[1]
        if tag("type") == "aar":
            deps.append((tag("groupId"), tag("artifactId"), tag("version"), tag("scope") or "compile"))
    return deps


def stamp_ok(name, key):
    p = os.path.join(TARGET, name)
    return os.path.exists(p) and open(p).read() == key


def write_stamp(name, key):
    with open(os.path.join(TARGET, name), "w") as fh:
        fh.write(key)


def unpack_jar(data, out):
    names = []
    with zipfile.ZipFile(data) as z:
        for n in z.namelist():
            if n.endswith("/") or n == "module-info.class" or n.startswith("META-INF/versions/"):
                continue
            if n.startswith("META-INF/") and not n.endswith(".kotlin_module"):
                continue
            z.extract(n, out)
            names.append(n)
            if n.endswith(".class"):
                java6_verifier(os.path.join(out, n))
    return names


def java6_verifier(path):
    """A Java 7 class without stack map frames (the WeChat SDK's: built for Android, whose dex
    never reads them) fails the JVM's verifier; marked as Java 6 it is verified by type inference."""
    with open(path, "r+b") as fh:
        b = fh.read()
        if int.from_bytes(b[6:8], "big") == 51 and b"StackMapTable" not in b:
            fh.seek(6)
            fh.write((50).to_bytes(2, "big"))


def old_aapt_forms(res):
    """Rewrites the resource forms newer than Debian's aapt into the older ones it reads:
    <id name="x"/> into <item type="id" .../>, <macro> definitions into their values where they
    are used, a format given again for a framework attribute (android:x) dropped, and a dimension
    given as a fraction (30%) declared with the fraction format."""
    files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith(".xml")]
    macros = {}
    for p in files:
        if os.path.basename(os.path.dirname(p)).startswith("values"):
            for name, value in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', open(p, encoding="utf-8").read(), re.S):
                macros[name] = value.strip()
    for p in files:
        s = open(p, encoding="utf-8").read()
        t = s
        if os.path.basename(os.path.dirname(p)).startswith("values"):
            t = re.sub(r"<id name=", '<item type="id" name=', t)
            t = re.sub(r'(<item type="id" name="[^"]*")\s*>\s*</id>', r"\1/>", t)
            t = re.sub(r'<macro name="[^"]+">.*?</macro>', "", t, flags=re.S)
            t = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
            t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
            t = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', t)
        for _ in range(3):
            t = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), t)
        if t != s:
            open(p, "w", encoding="utf-8").write(t)
    # this aapt wants an id declared before a layout refers to it with @id/
    declared, used = set(), set()
    for p in files:
        s = open(p, encoding="utf-8").read()
        if os.path.basename(os.path.dirname(p)).startswith("values"):
            declared |= set(re.findall(r'<item type="id" name="([^"]+)"', s))
        used |= set(re.findall(r'"@\+?id/([\w.]+)"', s))
    if used - declared:
        os.makedirs(os.path.join(res, "values"), exist_ok=True)
        with open(os.path.join(res, "values", "zz_declared_ids.xml"), "w") as fh:
            fh.write("<resources>\n" + "".join(f'  <item type="id" name="{n}"/>\n' for n in sorted(used - declared)) + "</resources>\n")


def unpack_aars(deps):
    """Extracts each AAR into target/aars and its classes into the class output folders."""
    libs = []
    key = hashlib.sha1(repr((deps, "java6_verifier")).encode()).hexdigest()
    marker = os.path.join(TARGET, "test-classes", ".aars-unpacked")
    fresh = stamp_ok("aars.stamp", key) and os.path.exists(os.path.join(TARGET, "aars.files")) and os.path.exists(marker)
    kept = []
    for g, a, v, scope in deps:
        aar = os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.aar")
        out = os.path.join(TARGET, "aars", f"{g}.{a}-{v}")
        if not fresh:
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            classes = os.path.join(TARGET, "test-classes" if scope == "test" else "classes")
            jars = [os.path.join(out, "classes.jar")]
            libdir = os.path.join(out, "libs")
            if os.path.isdir(libdir):
                jars += [os.path.join(libdir, j) for j in os.listdir(libdir) if j.endswith(".jar")]
            for j in jars:
                if os.path.exists(j):
                    names = unpack_jar(j, classes)
                    if scope != "test":
                        kept += names
            old_aapt_forms(os.path.join(out, "res"))
        m = re.search(r'package="([^"]+)"', open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read())
        libs.append((out, m.group(1), scope))
    if not fresh:
        with open(os.path.join(TARGET, "aars.files"), "w") as fh:
            fh.write("\n".join(kept))
        os.makedirs(os.path.dirname(marker), exist_ok=True)
        open(marker, "w").close()
    write_stamp("aars.stamp", key)
    return libs


def android_stub():
    """A tiny 'android' package holding the framework resources newer than Debian's framework-res
    (API 29) that the AARs use, with their ids from android-all and plain values."""
    d = os.path.join(TARGET, "android-stub")
    os.makedirs(os.path.join(d, "res", "values"), exist_ok=True)
    jar = os.path.join(REPO, "org", "robolectric", "android-all", ANDROID_ALL, f"android-all-{ANDROID_ALL}.jar")
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    fmt = "reference|string|integer|boolean|color|float|dimension|fraction"
    plain = {"attr": f'<attr name="{{}}" format="{fmt}"/>', "color": '<color name="{}">#ff808080</color>',
             "dimen": '<dimen name="{}">0dp</dimen>', "id": '<item type="id" name="{}"/>',
             "integer": '<integer name="{}">0</integer>', "string": '<string name="{}"></string>',
             "style": '<style name="{}"/>', "bool": '<bool name="{}">false</bool>'}
    values, public = [], []
    for typ, form in plain.items():
        known = set(re.findall(rf"android:\^?{typ}(?:-private)?/([\w.]+)", dump))
        out = subprocess.run(["javap", "-constants", "-cp", jar, f"android.R${typ}"], capture_output=True, text=True).stdout
        for n, v in re.findall(r"int (\w+) = (\d+);", out):
            name = n.replace("_", ".") if typ == "style" else n
            if name not in known and n not in known and (int(v) & 0xff000000) == 0x01000000:
                values.append(form.format(name))
                public.append(f'<public type="{typ}" name="{name}" id="{hex(int(v))}"/>')
    with open(os.path.join(d, "AndroidManifest.xml"), "w") as fh:
        fh.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    with open(os.path.join(d, "res", "values", "values.xml"), "w") as fh:
        fh.write("<resources>\n" + "\n".join(values) + "\n</resources>\n")
    with open(os.path.join(d, "res", "values", "public.xml"), "w") as fh:
        fh.write("<resources>\n" + "\n".join(public) + "\n</resources>\n")
    apk = os.path.join(d, "android-stub.apk")
    subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(d, "AndroidManifest.xml"),
                    "-S", os.path.join(d, "res"), "-I", FRAMEWORK, "-F", apk], check=True)
    return apk


def tree_key(*paths):
    h = hashlib.sha1()
    for p in paths:
        if os.path.isfile(p):
            h.update(f"{p}{os.path.getmtime(p)}".encode())
        for d, _, files in sorted(os.walk(p)):
            for f in sorted(files):
                q = os.path.join(d, f)
                h.update(f"{q}{os.path.getmtime(q)}".encode())
    return h.hexdigest()


def parse_rtxt(path):
    entries = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            entries[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return entries


def write_r(package, names, values, out_dir):
    by_type = {}
    for (typ, name) in names:
        if (typ, name) in values:
            by_type.setdefault(typ, []).append((name, values[(typ, name)]))
    lines = [f"package {package};", "", "public final class R {"]
    for typ in sorted(by_type):
        lines.append(f"  public static final class {typ} {{")
        for name, (kind, value) in sorted(by_type[typ]):
            lines.append(f"    public static final {kind} {name} = {value};")
        lines.append("  }")
    lines.append("}")
    d = os.path.join(out_dir, *package.split("."))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "R.java"), "w") as fh:
        fh.write("\n".join(lines) + "\n")


def resources(libs):
    extra = [l.split("#")[0].strip() for l in open(os.path.join(ROOT, "build", "r-packages.txt")) if l.split("#")[0].strip()]
    key = tree_key(MANIFEST, RES, ASSETS, os.path.join(ROOT, "build", "r-packages.txt")) + repr(libs)
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools", "test_config.properties")
    if stamp_ok("resources.stamp", key) and os.path.exists(os.path.join(TARGET, "r.files")) and os.path.exists(config):
        return
    rdir = os.path.join(TARGET, "r")
    shutil.rmtree(rdir, ignore_errors=True)
    os.makedirs(os.path.join(rdir, "java"))
    stub = android_stub()
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", MANIFEST]
    if os.path.isdir(RES):
        cmd += ["-S", RES]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    for out, _, scope in libs:
        if scope != "test" and os.path.isdir(os.path.join(out, "res")):
            cmd += ["-S", os.path.join(out, "res")]
    cmd += ["-I", FRAMEWORK, "-I", stub, "-J", os.path.join(rdir, "java"), "--output-text-symbols", rdir,
            "-F", os.path.join(TARGET, "resources.ap_")]
    subprocess.run(cmd, check=True)
    values = parse_rtxt(os.path.join(rdir, "R.txt"))
    for package in extra:
        write_r(package, values.keys(), values, os.path.join(rdir, "java"))
    packages = {}
    for out, package, scope in libs:
        rtxt = os.path.join(out, "R.txt")
        if os.path.exists(rtxt):
            packages.setdefault(package, set()).update(parse_rtxt(rtxt).keys())
    for package, names in packages.items():
        write_r(package, names, values, os.path.join(rdir, "java"))
    sources = [os.path.join(d, f) for d, _, fs in os.walk(os.path.join(rdir, "java")) for f in fs]
    with open(os.path.join(rdir, "sources.txt"), "w") as fh:
        fh.write("\n".join(sources))
    rclasses = os.path.join(rdir, "classes")
    subprocess.run(["javac", "-nowarn", "-encoding", "UTF-8", "-d", rclasses,
                    "@" + os.path.join(rdir, "sources.txt")], check=True)
    names = [os.path.relpath(os.path.join(d, f), rclasses) for d, _, fs in os.walk(rclasses) for f in fs]
    for n in names:
        os.makedirs(os.path.dirname(os.path.join(TARGET, "classes", n)), exist_ok=True)
        shutil.copy2(os.path.join(rclasses, n), os.path.join(TARGET, "classes", n))
    with open(os.path.join(TARGET, "r.files"), "w") as fh:
        fh.write("\n".join(names))
    cfg = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as fh:
        fh.write(f"android_merged_manifest={MANIFEST}\nandroid_resource_apk={os.path.join(TARGET, 'resources.ap_')}\n"
                 "android_custom_package=com.lorleto.prirelia\n")
    write_stamp("resources.stamp", key)


def native_stubs():
    """Builds each native stand-in, stubs/NAME/*.c, with gcc into target/classes/<platform>/libNAME.so,
    where JNA finds it on the class path (its resource prefix for this machine, Arm or x86)."""
    import platform
    prefix = "linux-" + {"x86_64": "x86-64", "amd64": "x86-64", "aarch64": "aarch64", "arm64": "aarch64"}[platform.machine().lower()]
    stubs = os.path.join(ROOT, "stubs")
    for name in sorted(os.listdir(stubs)) if os.path.isdir(stubs) else []:
        sources = sorted(os.path.join(stubs, name, f) for f in os.listdir(os.path.join(stubs, name)) if f.endswith(".c"))
        if not sources:
            continue
        out = os.path.join(TARGET, "classes", prefix, f"lib{name}.so")
        if os.path.exists(out) and all(os.path.getmtime(s) < os.path.getmtime(out) for s in sources):
            continue
        os.makedirs(os.path.dirname(out), exist_ok=True)
        subprocess.run(["gcc", "-shared", "-fPIC", "-O1", "-o", out] + sources + ["-lpthread"], check=True)


def drop_stale_classes():
    """Deletes from target/classes what the compilers wrote before (kotlinc and javac compile the
    staged sources whole each time), so that a class whose source left the build is gone too; the
    AARs' classes, R and the native stand-ins stay."""
    classes = os.path.join(TARGET, "classes")
    keep = set()
    for name in ("aars.files", "r.files"):
        keep |= set(open(os.path.join(TARGET, name)).read().split("\n"))
    for d, _, files in os.walk(classes):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), classes)
            if rel not in keep and not f.endswith(".so"):
                os.remove(os.path.join(d, f))


def main():
    os.makedirs(TARGET, exist_ok=True)
    stage()
    libs = unpack_aars(dependencies())
    resources(libs)
    drop_stale_classes()
    native_stubs()


if __name__ == "__main__":
    main()
