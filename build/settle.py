#!/usr/bin/env python3
"""Takes files off pending.txt that compile now.

python3 build/settle.py [PATH_PREFIX ...]
Tries every pending file under the given prefixes (default: all pending files), builds,
puts back each file with an error, and repeats until the build is green. pending.txt is
rewritten with what still fails; the files taken off are printed.
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
PENDING = os.path.join(ROOT, "pending.txt")
ERR = re.compile(r"(?:file://)?(?:%s/)?target/active-src/([^:]+?\.(?:kt|java))[:\]]" % re.escape(ROOT))


def read():
    return [l.strip() for l in open(PENDING, encoding="utf-8") if l.strip()]


def write(paths):
    with open(PENDING, "w", encoding="utf-8") as f:
        for p in sorted(set(paths)):
            f.write(p + "\n")


def build():
    r = subprocess.run(["mvn", "-q", "-B", "-o", "compile"], cwd=ROOT, capture_output=True, text=True)
    out = r.stdout + r.stderr
    bad = {"src/main/java/" + m for m in ERR.findall(out)}
    return r.returncode, bad, out


def main():
    prefixes = sys.argv[1:] or [""]
    pending = read()
    trying = {p for p in pending if any(p.startswith(x) for x in prefixes)}
    keep = set(pending) - trying
    while True:
        write(keep)
        code, bad, out = build()
        if code == 0:
            break
        bad &= trying
        if not bad:
            sys.stderr.write(out[-6000:])
            write(keep | trying)
            sys.exit("build fails outside the files tried; pending.txt left as it was")
        print("%d files with errors put back" % len(bad), flush=True)
        trying -= bad
        keep |= bad
    for p in sorted(trying):
        print("off pending: " + p)


if __name__ == "__main__":
    main()
