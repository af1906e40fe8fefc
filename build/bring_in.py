#!/usr/bin/env python3
"""Tries to bring files into the build: takes the given paths (or the paths listed in files given
with @FILE) off build/excluded.txt, compiles, and puts back every file that the compiler reports
an error in, repeating until the build compiles (or --rounds run out). The files put back return
to the group they came from. Prints what came in.
Run: python3 build/bring_in.py [--rounds N] src/main/java/a/B.kt @list.txt ...
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, "build", "excluded.txt")


def main():
    args, rounds = sys.argv[1:], 10
    if args[:1] == ["--rounds"]:
        rounds, args = int(args[1]), args[2:]
    wanted = set()
    for a in args:
        if a.startswith("@"):
            wanted |= {l.strip() for l in open(a[1:]) if l.strip()}
        else:
            wanted.add(a)
    original = open(LIST, encoding="utf-8").read().split("\n")
    trying = {l for l in original if l in wanted}
    for i in range(rounds):
        open(LIST, "w", encoding="utf-8").write("\n".join(l for l in original if l not in trying))
        r = subprocess.run(["mvn", "-B", "-q", "compile"], cwd=ROOT, capture_output=True, text=True)
        log = r.stdout + r.stderr
        if r.returncode == 0:
            print(f"compiles: {len(trying)} files brought in")
            break
        errors = "\n".join(l for l in log.splitlines() if "ERROR" in l or "error:" in l)
        bad = set(re.findall(r"target/staged/java/(src/main/java/[^:\s\]]+\.(?:kt|java))", errors)) & trying
        print(f"round {i + 1}: {len(bad)} of {len(trying)} files have errors, put back")
        if not bad:
            sys.stdout.write(log[-4000:])
            print("errors outside the files tried: the list is left as it was")
            trying = set()
            break
        trying -= bad
    else:
        print(f"rounds ran out before the build compiled: the list is left as it was")
        trying = set()
    open(LIST, "w", encoding="utf-8").write("\n".join(l for l in original if l not in trying))
    for f in sorted(trying):
        print("in:", f)


if __name__ == "__main__":
    main()
