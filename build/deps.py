#!/usr/bin/env python3
"""Resolves build/deps.txt into the flat dependency list of pom.xml.

Maven can't resolve androidx by itself (exact-version ranges, AAR artifacts declared without their
type), so each root is resolved here through the Gradle module metadata (.module files) that
androidx and Kotlin libraries publish: the highest requested version wins, constraints apply, and
Kotlin multiplatform roots redirect to their Android (or JVM) artifact. The result is written
between the deps markers of pom.xml, every entry at an exact version with its type and no
transitive dependencies. A root without module metadata is written as a plain Maven dependency.

deps.txt: one `group:artifact:version [test] [force] [plain]` a line; `force` pins the version,
`plain` leaves the artifact to Maven (with its own transitive dependencies).
Run: python3 build/deps.py   (downloads metadata with mvn into the local repository)
"""
import json, os, re, subprocess, sys
from concurrent.futures import ThreadPoolExecutor

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REPO = os.path.expanduser("~/.m2/repository")


def path(g, a, v, ext):
    return os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.{ext}")


def fetch(g, a, v, ext):
    p = path(g, a, v, ext)
    if not os.path.exists(p) and not os.path.exists(p + ".missing"):
        r = subprocess.run(["mvn", "-q", "-B", "dependency:get", f"-Dartifact={g}:{a}:{v}:{ext}",
                            "-Dtransitive=false"], capture_output=True, text=True)
        if r.returncode != 0 or not os.path.exists(p):
            os.makedirs(os.path.dirname(p), exist_ok=True)
            open(p + ".missing", "w").close()
    return p if os.path.exists(p) else None


def vkey(v):
    return [(0, int(x)) if x.isdigit() else (-1, x) for x in re.split(r"[.\-]", v)]


def pick_variant(mod):
    best, score = None, -1
    for var in mod.get("variants", []):
        at = var.get("attributes", {})
        if at.get("org.gradle.usage") not in ("java-runtime", None) or at.get("org.gradle.category", "library") != "library":
            continue
        if at.get("org.gradle.docstype") or "Sources" in var["name"] or "metadata" in var["name"].lower():
            continue
        plat = at.get("org.jetbrains.kotlin.platform.type")
        s = {"androidJvm": 3, "jvm": 2, None: 1}.get(plat, 0)
        if at.get("org.gradle.usage") == "java-runtime":
            s += 10
        if s > score and plat in ("androidJvm", "jvm", None):
            best, score = var, s
    return best


def from_pom(g, a, v, versions, forced):
    """A module without Gradle metadata: its packaging and plain dependencies from its pom."""
    pp = fetch(g, a, v, "pom")
    if not pp:
        print(f"not found: {g}:{a}:{v}", file=sys.stderr)
        return (None, [])
    text = re.sub(r"<!--.*?-->", "", open(pp, encoding="utf-8", errors="replace").read(), flags=re.S)
    m = re.search(r"<packaging>\s*(\w+)\s*</packaging>", text)
    ext = m.group(1) if m else "jar"
    if ext in ("pom",):
        return (None, [])
    if ext not in ("aar", "jar"):
        ext = "jar"
    deps = []
    block = re.search(r"<dependencies>(.*?)</dependencies>", re.sub(r"<dependencyManagement>.*?</dependencyManagement>", "", text, flags=re.S), re.S)
    for d in re.findall(r"<dependency>(.*?)</dependency>", block.group(1) if block else "", re.S):
        tag = lambda t: (re.search(f"<{t}>\\s*(.*?)\\s*</{t}>", d, re.S) or [None, None])[1]
        dv = tag("version")
        if tag("scope") in ("test", "provided", "system", "import") or tag("optional") == "true" or not dv or "$" in dv:
            continue
        dv = dv.strip("[]()").split(",")[0]
        dga = (tag("groupId"), tag("artifactId"))
        deps.append(dga)
        if dga not in versions or (dga not in forced and vkey(dv) > vkey(versions[dga])):
            versions[dga] = dv
    return (ext, deps)


def main():
    roots, tests, forced, plain = [], set(), {}, []
    for line in open(os.path.join(ROOT, "build", "deps.txt")):
        line = line.split("#")[0].split()
        if not line:
            continue
        g, a, v = line[0].split(":")
        if "plain" in line:
            plain.append((g, a, v, "test" in line))
            continue
        roots.append((g, a, v))
        if "test" in line:
            tests.add((g, a))
        if "force" in line:
            forced[(g, a)] = v
    versions, info, constraints = {}, {}, {}
    pending = list(roots)
    for g, a, v in roots:
        versions[(g, a)] = forced.get((g, a), v)
    done = {}
    while True:
        todo = [(ga, v) for ga, v in versions.items() if done.get(ga) != v]
        if not todo:
            # constraints raise versions of modules that are in the graph
            changed = False
            for ga, v in constraints.items():
                if ga in versions and ga not in forced and vkey(v) > vkey(versions[ga]):
                    versions[ga] = v
                    changed = True
            if not changed:
                break
            continue
        with ThreadPoolExecutor(6) as ex:
            mods = list(ex.map(lambda t: fetch(t[0][0], t[0][1], t[1], "module"), todo))
        for (ga, v), mp in zip(todo, mods):
            done[ga] = v
            g, a = ga
            if not mp:
                info[ga] = from_pom(g, a, v, versions, forced)
                continue
            mod = json.load(open(mp))
            var = pick_variant(mod)
            if var is None:
                info[ga] = (None, [])
                continue
            if "available-at" in var:
                t = var["available-at"]
                info[ga] = (None, [])
                nga = (t["group"], t["module"])
                if nga not in versions or (nga not in forced and vkey(t["version"]) > vkey(versions[nga])):
                    versions[nga] = t["version"]
                if ga in tests:
                    tests.add(nga)
                continue
            files = var.get("files", [])
            ext = files[0]["url"].rsplit(".", 1)[-1] if files else None
            deps = []
            for d in var.get("dependencies", []):
                if d.get("attributes", {}).get("org.gradle.category") in ("platform", "enforced-platform"):
                    continue
                vv = d.get("version", {})
                dv = vv.get("strictly") or vv.get("requires") or vv.get("prefers")
                if not dv:
                    continue
                dv = dv.strip("[]")
                if "," in dv:
                    dv = dv.split(",")[0].strip("[(") or dv.split(",")[1].strip(")]")
                dga = (d["group"], d["module"])
                deps.append(dga)
                if dga not in versions or (dga not in forced and vkey(dv) > vkey(versions[dga])):
                    versions[dga] = dv
            for c in var.get("dependencyConstraints", []):
                vv = c.get("version", {})
                cv = vv.get("strictly") or vv.get("requires")
                if cv:
                    cga = (c["group"], c["module"])
                    if cga not in constraints or vkey(cv) > vkey(constraints[cga]):
                        constraints[cga] = cv
            info[ga] = (ext, deps)
    # test scope: reached only from test roots
    main_reach = set()
    stack = [(g, a) for g, a, v in roots if (g, a) not in tests]
    while stack:
        ga = stack.pop()
        if ga in main_reach:
            continue
        main_reach.add(ga)
        stack += info.get(ga, (None, []))[1]
    # redirects: a KMP root's android artifact is in the main scope when the root is
    redir = {}
    for ga in versions:
        mp = path(ga[0], ga[1], versions[ga], "module")
        if os.path.exists(mp) and info.get(ga, (1,))[0] is None:
            var = pick_variant(json.load(open(mp)))
            if var and "available-at" in var:
                redir[ga] = (var["available-at"]["group"], var["available-at"]["module"])
    changed = True
    while changed:
        changed = False
        for ga in list(main_reach):
            extra = list(info.get(ga, (None, []))[1])
            if ga in redir:
                extra.append(redir[ga])
            for d in extra:
                if d not in main_reach:
                    main_reach.add(d)
                    changed = True
    out = []
    for ga in sorted(versions):
        ext = info.get(ga, (None,))[0]
        if ext not in ("aar", "jar"):
            continue
        scope = "" if ga in main_reach else "\n      <scope>test</scope>"
        if ga == ("org.robolectric", "android-all"):
            scope = "\n      <scope>provided</scope>"
        typ = "\n      <type>aar</type>" if ext == "aar" else ""
        out.append(f"""    <dependency>
      <groupId>{ga[0]}</groupId>
      <artifactId>{ga[1]}</artifactId>
      <version>{versions[ga]}</version>{typ}{scope}
      <exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>
    </dependency>""")
    for g, a, v, t in plain:
        scope = "\n      <scope>test</scope>" if t else ""
        out.append(f"""    <dependency>
      <groupId>{g}</groupId>
      <artifactId>{a}</artifactId>
      <version>{v}</version>{scope}
    </dependency>""")
    pom = os.path.join(ROOT, "pom.xml")
    text = open(pom).read()
    text = re.sub(r"(<!-- deps:begin[^>]*-->\n).*?(\s*<!-- deps:end -->)",
                  lambda m: m.group(1) + "\n".join(out) + m.group(2), text, flags=re.S)
    open(pom, "w").write(text)
    print(f"{len(out)} dependencies written to pom.xml")


if __name__ == "__main__":
    main()
