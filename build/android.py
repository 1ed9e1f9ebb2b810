#!/usr/bin/env python3
"""Android steps of the Maven build, run at generate-sources.

1. Unpacks each AAR that Maven copied to target/aars: its classes.jar (and libs/*.jar)
   into target/classes, its res/ and manifest into target/aar-res/<name>.
2. Links src/main/res with the AARs' res through Debian's aapt against the API 29
   framework-res.apk: R.java for the app and each AAR package (compiled into
   target/classes), and target/resources.ap_ for Robolectric.
3. Lays out target/active-src: links to every file under src/main/java less those on
   pending.txt (all of them when the first argument is "true").
4. Writes com/android/tools/test_config.properties for Robolectric.
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
AARS = os.path.join(T, "aars")
CLASSES = os.path.join(T, "classes")
AAR_RES = os.path.join(T, "aar-res")
GEN = os.path.join(T, "generated-sources", "r")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
RES = os.path.join(ROOT, "src", "main", "res")
ASSETS = os.path.join(ROOT, "src", "main", "assets")
APP_PACKAGE = "com.application.zomato"
# Packages whose R the app's own files name, besides the manifest's.
EXTRA_APP_PACKAGES_FILE = os.path.join(ROOT, "build", "r-packages.txt")


def sh(*cmd, **kw):
    r = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("failed: " + " ".join(cmd[:3]))
    return r.stdout


def unpack_aars():
    """Returns [(package, res_dir or None)] for each AAR."""
    out = []
    test_only = {"monitor", "espresso"}
    for name in sorted(os.listdir(AARS)) if os.path.isdir(AARS) else []:
        if not name.endswith(".aar"):
            continue
        base = name[:-4]
        is_test = base.split("-")[0] in test_only
        dest = os.path.join(AAR_RES, base)
        stamp = os.path.join(dest, ".unpacked")
        if not os.path.exists(stamp):
            shutil.rmtree(dest, ignore_errors=True)
            os.makedirs(dest)
            with zipfile.ZipFile(os.path.join(AARS, name)) as z:
                for entry in z.namelist():
                    if (entry.startswith("res/") or entry in ("AndroidManifest.xml", "classes.jar")
                            or (entry.startswith("libs/") and entry.endswith(".jar"))):
                        z.extract(entry, dest)
            libs = os.path.join(dest, "libs")
            jars = [os.path.join(dest, "classes.jar")]
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs)]
            target = os.path.join(T, "test-classes") if is_test else CLASSES
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as j:
                        for entry in j.namelist():
                            if (not entry.startswith("META-INF/") or entry.startswith("META-INF/services/")
                                    or entry.endswith(".kotlin_module")):
                                j.extract(entry, target)
            open(stamp, "w").close()
        pkg = None
        mf = os.path.join(dest, "AndroidManifest.xml")
        if os.path.exists(mf):
            m = re.search(r'package="([^"]+)"', open(mf, encoding="utf-8").read())
            pkg = m.group(1) if m else None
        res = os.path.join(dest, "res")
        if is_test:
            continue
        out.append((pkg, res if os.path.isdir(res) and os.listdir(res) else None))
    return out


ID_DECL = re.compile(r'<id\s+name="([^"]+)"\s*/>')
PLUS_ID = re.compile(r'@\+id/([A-Za-z0-9_.]+)')


def rewrite_res(res_dirs):
    """aapt (pre-aapt2) needs <item type="id"> and every @+id/ declared before use."""
    ids = set()
    for res in res_dirs:
        stamp = os.path.join(res, ".rewritten")
        for dirpath, _, files in os.walk(res):
            for f in files:
                if not f.endswith(".xml"):
                    continue
                p = os.path.join(dirpath, f)
                text = open(p, encoding="utf-8").read()
                ids.update(PLUS_ID.findall(text))
                if not os.path.exists(stamp):
                    new = ID_DECL.sub(r'<item type="id" name="\1"/>', text)
                    if new != text:
                        open(p, "w", encoding="utf-8").write(new)
        open(stamp, "w").close()
    return ids


def link(aars):
    res_dirs = [r for _, r in aars if r]
    ids = rewrite_res(res_dirs)
    if os.path.isdir(RES):
        for dirpath, _, files in os.walk(RES):
            for f in files:
                if f.endswith(".xml"):
                    ids.update(PLUS_ID.findall(open(os.path.join(dirpath, f), encoding="utf-8").read()))
    idres = os.path.join(T, "aapt-ids", "res", "values")
    os.makedirs(idres, exist_ok=True)
    with open(os.path.join(idres, "aapt_ids.xml"), "w") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for i in sorted(ids):
            f.write('  <item type="id" name="%s"/>\n' % i)
        f.write("</resources>\n")
    packages = sorted({p for p, _ in aars if p} - {APP_PACKAGE})
    if os.path.exists(EXTRA_APP_PACKAGES_FILE):
        packages += [l.strip() for l in open(EXTRA_APP_PACKAGES_FILE) if l.strip() and not l.startswith("#")]
    packages = sorted(set(packages) - {APP_PACKAGE})

    # Skip the link when nothing it reads has changed.
    h = hashlib.sha256()
    for d in [RES, ASSETS] + res_dirs + [os.path.dirname(idres)]:
        for dirpath, _, files in sorted(os.walk(d)):
            for f in sorted(files):
                p = os.path.join(dirpath, f)
                h.update(p.encode())
                h.update(open(p, "rb").read())
    h.update(open(MANIFEST, "rb").read())
    h.update(" ".join(packages).encode())
    stamp = os.path.join(T, "aapt.stamp")
    digest = h.hexdigest()
    rclass = os.path.join(CLASSES, *APP_PACKAGE.split("."), "R.class")
    if os.path.exists(stamp) and open(stamp).read() == digest and os.path.exists(rclass):
        return
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-J", GEN, "-M", MANIFEST, "-I", FRAMEWORK, "-F", os.path.join(T, "resources.ap_")]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    if os.path.isdir(RES):
        cmd += ["-S", RES]
    for r in res_dirs:
        cmd += ["-S", r]
    cmd += ["-S", os.path.dirname(idres)]
    if packages:
        cmd += ["--extra-packages", ":".join(packages)]
    sh(*cmd)
    sources = [os.path.join(d, f) for d, _, fs in os.walk(GEN) for f in fs if f.endswith(".java")]
    sh("javac", "-nowarn", "-encoding", "UTF-8", "--release", "17", "-d", CLASSES, *sources)
    open(stamp, "w").write(digest)
    # New ids: javac must compile every class again, as R's constants are inlined.
    shutil.rmtree(os.path.join(T, "maven-status"), ignore_errors=True)


def active_sources(everything):
    src = os.path.join(ROOT, "src", "main", "java")
    active = os.path.join(T, "active-src")
    pending = set()
    pf = os.path.join(ROOT, "pending.txt")
    if not everything and os.path.exists(pf):
        pending = {l.strip() for l in open(pf, encoding="utf-8") if l.strip() and not l.startswith("#")}
    shutil.rmtree(active, ignore_errors=True)
    for dirpath, _, files in os.walk(src):
        for f in files:
            p = os.path.join(dirpath, f)
            rel = os.path.relpath(p, ROOT)
            if rel in pending:
                continue
            dest = os.path.join(active, os.path.relpath(p, src))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(p, dest)
    os.makedirs(active, exist_ok=True)


def robolectric_config():
    d = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % MANIFEST)
        f.write("android_merged_resources=%s\n" % RES)
        f.write("android_merged_assets=%s\n" % ASSETS)
        f.write("android_resource_apk=%s\n" % os.path.join(T, "resources.ap_"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


def main():
    everything = len(sys.argv) > 1 and sys.argv[1] == "true"
    # Another set of AARs than last time: their unpacked classes and res go, all is unpacked anew.
    listing = "\n".join(sorted(os.listdir(AARS))) if os.path.isdir(AARS) else ""
    stamp = os.path.join(T, "aars.stamp")
    if not os.path.exists(stamp) or open(stamp).read() != listing:
        for d in (CLASSES, AAR_RES):
            shutil.rmtree(d, ignore_errors=True)
        if os.path.exists(os.path.join(T, "aapt.stamp")):
            os.remove(os.path.join(T, "aapt.stamp"))
    os.makedirs(CLASSES, exist_ok=True)
    aars = unpack_aars()
    open(stamp, "w").write(listing)
    link(aars)
    active_sources(everything)
    robolectric_config()


if __name__ == "__main__":
    main()
