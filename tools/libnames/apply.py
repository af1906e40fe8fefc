#!/usr/bin/env python3
"""Applies tools/libnames/table.tsv across src/main/java (Java and Kotlin), token-wise.

  python3 tools/libnames/apply.py [ROOT] [@LIST] [FILE...]   ROOT defaults to src/main/java; prints the files changed
  With @LIST (e.g. @build/excluded.txt) or FILEs, only the files that LIST names or the FILEs are rewritten.

What it rewrites (rows with apply != no):
  - class rows named unnamed.X (or unnamed.X.Y / unnamed.X$Y$Z): every reference that resolves to
    unnamed.X in a file (imported, or the file is in package unnamed, does not declare X and imports
    no other X; or in another package, X is no class beside the file and no star import may give it), written plainly or as unnamed.X, becomes the real class. The import of unnamed.X is
    replaced by the real class's import; where the real simple name would clash with a name the file
    already uses, the reference is written fully qualified instead.
  - class rows of real packages (e.g. androidx.lifecycle.h): only fully qualified references.
  - class rows of real packages are also rewritten in their short form where the file imports them
    (or an outer class of theirs), unless that short name is one or two letters.
  - member rows: apply=yes in Java and Kotlin, apply=java in Java only (the 'java' column is appended
    to the real class, the 'kotlin' one in Kotlin files); apply=java-call: X.m( in Java files becomes
    the 'java' column (a static call on a real class, imported) followed by '(' (with a number in the
    'kotlin' column: only calls with that many arguments, the arguments untouched); apply=java-expr: the
    field X.f in Java files becomes the 'java' column on the class that the 'real' column names;
    apply=args: the constructor's arguments are reordered as the 'java' column lists them;
    apply=java-call-args (also on members of real classes, where the file names or imports them):
    Java calls X.m(...) with as many arguments as the 'java' column uses
    ($0, $1, ... are the old arguments, '$1?LIT' is LIT where the old one is null, {pkg.Class} is that
    class, imported; the 'kotlin' column, if set, is the old argument count) become that call;
    apply=call-args: the same in Java and Kotlin; apply=call: X.m( in Java and Kotlin becomes the
    'java' column (Owner.method, the owner being the 'real' column's class, imported), its arguments
    untouched, where the call has as many arguments as the 'kotlin' column says (any, if empty).
    Member rows of real classes (e.g. Composer.Companion.EMPTY) apply where the file imports the class,
    the 'java'/'kotlin' column being the text written in their place.
  - mend rows name a fixed rewrite: SuspendLambda+FunctionN, ComposeUiNode setters, Arrangement.h
    spacedBy (see the rows and the functions below).
  - facade and note rows, and rows with apply=no, are for reading: their calls are mended by hand.
  - member rows with apply=typed (members on a receiver of a real type, e.g. composer.p()): in Java
    tools/libnames/TypedMembers.java applies them, finding those receivers through javac (see its
    head); in Kotlin this script does, on the names that the file declares as a Composer (x: Composer,
    x as Composer, val x = composer.B(..)) or as what endRestartGroup() returns, a getter in the
    'java' column becoming the property (getInserting() -> inserting).
Strings and comments are left alone; a file that declares X itself (the project's copies, such as
unnamed/bbh.java) keeps its own name. Running it twice changes nothing the second time.
"""
import os
import re
import sys

HERE = os.path.dirname(os.path.abspath(__file__))
# packages that Kotlin imports by default
KOTLIN_DEFAULT = {"kotlin", "kotlin.annotation", "kotlin.collections", "kotlin.comparisons", "kotlin.io",
                  "kotlin.ranges", "kotlin.sequences", "kotlin.text", "kotlin.jvm", "java.lang"}
# Kotlin source sees the JVM function interfaces under these names
KOTLIN_NAMES = {"kotlin.jvm.functions.Function%d" % i: "kotlin.Function%d" % i for i in range(23)}


def load_table():
    classes, members, mends = {}, [], {}
    for line in open(os.path.join(HERE, "table.tsv"), encoding="utf-8"):
        if line.startswith("#") or not line.strip():
            continue
        name, kind, real, java, kotlin, apply, _how = (line.rstrip("\n").split("\t") + [""] * 7)[:7]
        if apply in ("no", "typed"):  # typed: tools/libnames/TypedMembers.java
            continue
        if kind == "class":
            classes[name] = real
        elif kind == "member":
            members.append((name, real, java, kotlin, apply))
        elif kind == "mend":
            mends[name] = True
    return classes, members, mends


def split_code(text, kotlin):
    """Yields (is_code, piece) so that strings, chars and comments can be skipped."""
    i, n, start = 0, len(text), 0
    while i < n:
        c = text[i]
        end = None
        if text.startswith("//", i):
            j = text.find("\n", i)
            end = n if j < 0 else j
        elif text.startswith("/*", i):
            j = text.find("*/", i + 2)
            end = n if j < 0 else j + 2
        elif kotlin and text.startswith('"""', i):
            j = text.find('"""', i + 3)
            end = n if j < 0 else j + 3
            while end < n and text[end] == '"':
                end += 1
        elif c == '"' or c == "'":
            j = i + 1
            while j < n and text[j] != c and text[j] != "\n":
                j += 2 if text[j] == "\\" else 1
            end = min(j + 1, n)
        if end is None:
            i += 1
            continue
        if start < i:
            yield True, text[start:i]
        yield False, text[i:end]
        start = i = end
    if start < n:
        yield True, text[start:]


IMPORT = re.compile(r"^[ \t]*import[ \t]+([\w.$]+)(?:[ \t]+as[ \t]+(\w+))?[ \t]*;?[ \t]*$", re.M)
PACKAGE = re.compile(r"^[ \t]*package[ \t]+([\w.]+)", re.M)
RAW_FN = re.compile(r"(\bextends\s+(?:[\w.]*\.)?(?:Restricted)?SuspendLambda\s+implements\s+(?:kotlin\.jvm\.functions\.)?(Function(\d+)))(?![\w<])")
STAR_IMPORT = re.compile(r"^[ \t]*import[ \t]+(?!static)[\w.]+\.\*", re.M)
DECL = re.compile(r"\b(?:class|interface|object|enum|typealias|record)\s+(\w+)")


def code_only(text, kotlin):
    return "".join(p if code else " " * len(p) for code, p in split_code(text, kotlin))


def outer_of(real):
    """A real name's top-level class (the first part that starts with a capital letter), and the rest."""
    parts = real.split(".")
    for i, p in enumerate(parts):
        if p[:1].isupper():
            return ".".join(parts[:i + 1]), ".".join(parts[i + 1:])
    return real, ""


def permute_args(text, code, name, order):
    """Reorders the arguments of each constructor call of name (Java 'new name(', Kotlin 'name(')."""
    pat = re.compile(r"(?<![\w$.])(?:unnamed\.)?" + re.escape(name) + r"\s*\(")
    edits = []
    for m in pat.finditer(code):
        i, depth, args, start = m.end(), 0, [], m.end()
        while i < len(code):
            c = code[i]
            if c in "([{":
                depth += 1
            elif c in ")]}":
                if depth == 0:
                    break
                depth -= 1
            elif c == "," and depth == 0:
                args.append((start, i))
                start = i + 1
            i += 1
        if i >= len(code):
            continue
        args.append((start, i))
        if len(args) != len(order):
            continue
        parts = [text[a:b] for a, b in args]
        lead = [p[:len(p) - len(p.lstrip())] for p in parts]
        new = ",".join(lead[k] + parts[j].strip() + (parts[k][len(parts[k].rstrip()):] if k == len(parts) - 1 else "")
                       for k, j in enumerate(order))
        edits.append((args[0][0], args[-1][1], new))
    for a, b, new in reversed(edits):
        text = text[:a] + new + text[b:]
    return text


def split_args(code, start):
    """Top-level argument spans of the call whose '(' ends at start; None if unbalanced."""
    i, depth, args, a = start, 0, [], start
    while i < len(code):
        c = code[i]
        if c in "([{":
            depth += 1
        elif c in ")]}":
            if depth == 0:
                args.append((a, i))
                return args, i
            depth -= 1
        elif c == "," and depth == 0:
            args.append((a, i))
            a = i + 1
        i += 1
    return None, None


def rebuild_calls(text, code, path, real, spec, ref, arity=""):
    """X.m(a, b) -> Owner.method(spec). The spec names the old arguments $0, $1, ...; '$1?LIT' takes
    LIT where the old argument is null; {pkg.Class} in a literal is that class, imported."""
    owner = real.rsplit(".", 1)[0]
    method, _, argspec = spec.partition("(")
    method = method.rsplit(".", 1)[-1]
    parts = [p.strip() for p in argspec[:-1].split(",")]
    want = int(arity) if arity else 1 + max(int(p[1:].split("?")[0]) for p in parts if p.startswith("$"))

    def lit(t):
        return re.sub(r"\{([\w.]+)\}", lambda m: ref(m.group(1)), t)

    def arg(p, old):
        if not p.startswith("$"):
            return lit(p)
        i, _, default = p[1:].partition("?")
        value = old[int(i)]
        if default and re.sub(r"/\*.*?\*/", "", value).strip() == "null":
            return lit(default)
        return value
    pat = re.compile(r"(?<![\w$.])(?:unnamed\.)?" + re.escape(path) + r"\s*\(")
    edits = []
    for m in pat.finditer(code):
        if edits and m.start() < edits[-1][1]:
            continue  # a call inside the arguments of the previous one: the next pass takes it
        args, end = split_args(code, m.end())
        if args is None or len(args) != want or (want == 1 and not text[args[0][0]:args[0][1]].strip()):
            continue
        old = [text[a:b].strip() for a, b in args]
        new = ", ".join(arg(p, old) for p in parts)
        edits.append((m.start(), end + 1, ref(owner) + "." + method + "(" + new + ")"))
    for a, b, new in reversed(edits):
        text = text[:a] + new + text[b:]
    return text


def rename_calls(text, code, path, real, spec, ref, arity=""):
    """X.m(...) -> Owner.method(...), the arguments left as they are; only calls with arity arguments."""
    pat = re.compile(r"(?<![\w$.])(?:unnamed\.)?" + re.escape(path) + r"(?=\s*\()")
    edits = []
    for m in pat.finditer(code):
        args, _ = split_args(code, code.index("(", m.end()) + 1)
        if args is None:
            continue
        if len(args) > 1 and not text[args[-1][0]:args[-1][1]].strip():
            args = args[:-1]  # a Kotlin trailing comma
        n = 0 if len(args) == 1 and not text[args[0][0]:args[0][1]].strip() else len(args)
        if not arity or n == int(arity):
            edits.append((m.start(), m.end()))
    if edits:
        new = ref(real.rsplit(".", 1)[0]) + "." + spec.rsplit(".", 1)[-1]
        for a, b in reversed(edits):
            text = text[:a] + new + text[b:]
    return text


def rewrite(path, text, classes, members, unnamed_names, mends):
    kotlin = path.endswith(".kt")
    code = code_only(text, kotlin)
    pkg_m = PACKAGE.search(code)
    pkg = pkg_m.group(1) if pkg_m else ""
    imports = {m.group(1) for m in IMPORT.finditer(code)}
    imported_simple = {}
    for imp in imports:
        imported_simple.setdefault(imp.rsplit(".", 1)[-1], set()).add(imp)
    for m in IMPORT.finditer(code):  # import a.B as C: C names a.B
        if m.group(2):
            imported_simple.setdefault(m.group(2), set()).add(m.group(1))
    declared = set(DECL.findall(code))
    tokens = set(re.findall(r"[A-Za-z_$][\w$]*", code))
    tokens |= {t.split("$")[0] for t in tokens if "$" in t}

    def resolves(x):  # does the plain name x stand for unnamed.x in this file?
        if x in declared or x in local_names(x) or inherited(x):
            return False
        if "unnamed." + x in imports:
            return True
        if x in imported_simple:
            return False
        # in another package: where nothing else gives the name (no star import, no class beside it)
        return pkg == "unnamed" or not STAR_IMPORT.search(code) and not sibling(x)

    def local_names(x):  # x declared as a variable, field or parameter of the file (Type x = / Type x;)
        for m in re.finditer(r"\b([\w$]+)(?:<[^<>]*>)?(?:\[\])*\s+" + re.escape(x) + r"\s*[=;,):]", code):
            if m.group(1) not in ("instanceof", "new", "return", "extends", "implements", "throws", "case", "else",
                                  "import", "package", "class", "interface", "enum", "as", "is", "in", "out"):
                return {x}
        # a method (Java: Type x(...) {), a Kotlin fun, parameter or property (x: T, fun T.x(), val x)
        decl = r"\b(?!(?:new|return|else|throw|case)\b)[\w$]+(?:<[^<>]*>)?(?:\[\])*\s+%s\s*\([^()]*\)\s*(?:throws\s[^{;]*)?\{" % re.escape(x)
        if kotlin:
            decl = r"\bfun\s+(?:<[^<>]*>\s*)?(?:[\w$.<>?]+\.)?%s\s*\(|(?<![\w$.:?])%s\s*:(?!:)" % (re.escape(x), re.escape(x))
        if re.search(decl, code):
            return {x}
        # a lambda's parameter: Kotlin { a, x -> / { (a, x): T -> ; Java (T a, T x) -> / x ->
        lam = r"\{([^{}\n]*?)->" if kotlin else r"\(([^()\n]*)\)\s*->|(?<![\w$.])([A-Za-z_$][\w$]*\s*)->"
        for m in re.finditer(lam, code):
            items = [re.sub(r":\s*[\w$.<>?]+", "", i).strip(" \t()") for i in "".join(g or "" for g in m.groups()).split(",")]
            names = [i.split()[-1] if i.split() else "" for i in items]
            if x in names and (not kotlin or all(re.fullmatch(r"[\w$]+", i) for i in items)):
                return {x}
        return set()

    def inherited(x):  # unnamed.x mapped to Outer.x, a nested class that the file's class inherits (extends Outer)
        outer, inner = outer_of(classes.get("unnamed." + x, ""))
        simple = re.escape(outer.rsplit(".", 1)[-1])
        sup = r":\s*(?:[\w.]+\.)?%s\s*\(" % simple if kotlin else r"\bextends\s+(?:[\w.]+\.)?%s\b(?!\.)" % simple
        return inner == x and bool(re.search(sup, code))

    def sibling(x):
        here = os.path.dirname(path)
        return any(os.path.exists(os.path.join(here, x + e)) for e in (".java", ".kt", ".2.java", ".2.kt"))

    # top-level obfuscated names that this file uses and that resolve to package unnamed
    tops = {}
    for name in list(classes) + [m[0] for m in members if not (kotlin and m[4] in ("java", "java-call", "java-expr", "java-call-args"))]:
        if not name.startswith("unnamed."):
            continue
        top = re.split(r"[.$]", name[len("unnamed."):])[0]
        if top in tokens and resolves(top) or ("unnamed." + top) in code:
            tops.setdefault(top, None)
    fq_rows = [(n, r) for n, r in classes.items() if not n.startswith("unnamed.") and n in code]
    fq_imports = {}  # import lines of real-package rows: rewritten where the short name is rewritten too
    for n, r in classes.items():
        if n.startswith("unnamed."):
            continue
        if "$" in n and n.split("$")[0] in imports:  # Outer$inner, where the file imports Outer
            short = n.split("$")[0].rsplit(".", 1)[-1] + n[len(n.split("$")[0]):]
            if short in code:
                fq_rows.append((short, r))
        else:  # the row's own name or an outer one imported: its short form, unless a bare letter or two
            parts = n.split(".")
            for i in range(len(parts), 0, -1):
                imp = ".".join(parts[:i])
                if imp in imports:
                    short = ".".join(parts[i - 1:])
                    if ("$" in parts[i - 1] or len(parts[i - 1]) > 2) and short in code:
                        fq_rows.append((short, r))
                        if i == len(parts):
                            fq_imports[n] = r
                    break
    real_members = any(not m[0].startswith("unnamed.") and (outer_of(m[0])[0] in imports or m[0] in code)
                       for m in members)
    if not tops and not fq_rows and not real_members and not (not kotlin and mends.get("SuspendLambda+FunctionN") and RAW_FN.search(code)):
        return text

    needed = set()
    refs = {}

    def kt(real):
        return KOTLIN_NAMES.get(real, real) if kotlin else real

    def ref(real):
        real = kt(real)
        outer, inner = outer_of(real)
        simple = outer.rsplit(".", 1)[-1]
        if outer.startswith("java.lang.") and outer.count(".") == 2:
            base = simple
        elif outer in refs:
            base = refs[outer]
        else:
            default = (kotlin and outer.rsplit(".", 1)[0] in KOTLIN_DEFAULT) or outer.startswith("java.lang.")
            same = simple in tops and kt(classes.get("unnamed." + simple, "")) == outer  # unnamed.X -> real X
            clash = (simple in declared
                     or any(i != outer and i != "unnamed." + simple for i in imported_simple.get(simple, ()))
                     or (simple in tokens and outer not in imports and not default and not same
                         and outer.rsplit(".", 1)[0] != pkg)
)
            base = outer if clash else simple
            refs[outer] = base
            if not clash and outer not in imports and outer.rsplit(".", 1)[0] != pkg and not default:
                needed.add(outer)
        return base + ("." + inner if inner else "")

    # build (pattern, replacement-function) pairs, longest names first
    subs = []
    for top in tops:
        pre = r"(?<![\w$.])(?:unnamed\.)?"
        for name, real, java, kot, apply in members:
            if not name.startswith("unnamed." + top + "."):
                continue
            if apply in ("args", "java-call-args", "call-args", "call") or apply == "java-call" and kot \
                    or kotlin and apply in ("java", "java-call", "java-expr"):
                continue
            path_ = name[len("unnamed."):]
            cls = path_.rsplit(".", 1)[0]
            if apply == "java-expr":  # Java: X.f becomes an expression on another real class
                if re.search(r"(?<![\w$.])" + re.escape(cls) + r"\s+[A-Za-z_$][\w$]*\s*[=;,)]", code):
                    continue  # not where the file declares something of type X: X.f's type is X there
                owner, expr = real.split("(")[0].rsplit(".", 1)
                subs.append((len(path_) + 1000, re.compile(pre + re.escape(path_) + r"(?![\w$])(?!\s*\()(?!\s+[A-Za-z_$][\w$]*\s*[=;,)])"),
                             lambda m, o=owner, j=java: ref(o) + "." + j))
                continue
            if apply == "java-call":
                owner, meth = java.rsplit(".", 1)
                full_owner = real.rsplit(".", 1)[0]
                subs.append((len(path_) + 1000, re.compile(pre + re.escape(path_) + r"(?=\s*\()"),
                             lambda m, fo=full_owner, me=meth: ref(fo) + "." + me))
                continue
            cls_real = classes.get("unnamed." + cls)
            if cls_real is None:
                continue
            suffix = kot if kotlin else java
            subs.append((len(path_) + 1000, re.compile(pre + re.escape(path_) + r"(?![\w$])(?!\s*\()(?!\s+[A-Za-z_$][\w$]*\s*[=;,)])"),
                         lambda m, cr=cls_real, sx=suffix: ref(cr) + sx))
        for name, real in classes.items():
            rest = name[len("unnamed."):] if name.startswith("unnamed.") else None
            if rest is None or re.split(r"[.$]", rest)[0] != top:
                continue
            subs.append((len(rest), re.compile(pre + re.escape(rest) + r"(?![\w$])"),
                         lambda m, r=real: ref(r)))
            if "$" in rest:
                dotted = rest.replace("$", ".")
                subs.append((len(rest) + 1500, re.compile(pre + re.escape(dotted) + r"(?=\s+[A-Za-z_]\w*\s*[=;,)])"),
                             lambda m, r=real: ref(r)))
    for name, real in fq_rows:
        subs.append((len(name) + 2000, re.compile(r"(?<![\w$.])" + re.escape(name) + r"(?![\w$])"),
                     lambda m, r=real: ref(r)))
    # members of real classes written under another name (e.g. Composer.Companion.EMPTY): where the
    # file imports the real class; the 'java'/'kotlin' column is the text written in its place
    for name, real, java, kot, apply in members:
        if name.startswith("unnamed.") or apply in ("no", "args", "java-call-args", "call-args", "call", "kt-fun", "kt-ext") \
                or apply == "java-call" and kot or kotlin and apply != "yes":
            continue
        outer, inner = outer_of(name)
        text_ = kot if kotlin else java
        if apply == "java-call":
            tail, repl = r"(?=\s*\()", lambda m, t=java, o=real.rsplit(".", 1)[0]: ref(o) + "." + t.rsplit(".", 1)[-1]
        else:
            tail, repl = r"(?![\w$])(?!\s*\()(?!\s+[A-Za-z_$][\w$]*\s*[=;,)])", lambda m, t=text_: t
        forms = [name] if name in code else []
        if outer in imports and outer.rsplit(".", 1)[-1] + "." + inner in code:
            forms.append(outer.rsplit(".", 1)[-1] + "." + inner)
        for form in forms:
            subs.append((len(form) + 3000, re.compile(r"(?<![\w$.])" + re.escape(form) + tail), repl))
    subs.sort(key=lambda s: -s[0])
    big = re.compile("|".join("(%s)" % p.pattern for _, p, _ in subs))
    funcs = [f for _, _, f in subs]
    pats = [p for _, p, _ in subs]

    def one(m):
        for i, g in enumerate(m.groups()):
            if g is not None:
                return funcs[i](pats[i].match(m.group(0)))
        return m.group(0)

    for name, real, java, kot, apply in members:
        if apply == "java-call" and kot:  # with an argument count: calls of that many arguments, in Java
            outer, inner = outer_of(name)
            if name.startswith("unnamed."):
                forms = [name[len("unnamed."):]] if name[len("unnamed."):].split(".")[0] in tops else []
            else:
                forms = [name] + ([outer.rsplit(".", 1)[-1] + "." + inner] if inner and outer in imports else [])
            for form in forms if not kotlin else []:
                if form in text:
                    text = rename_calls(text, code_only(text, kotlin), form, real, java, ref, kot)
            continue
        if apply == "java-call-args" and not kotlin and not name.startswith("unnamed."):  # a real class's member
            outer, inner = outer_of(name)
            for form in [name] + ([outer.rsplit(".", 1)[-1] + "." + inner] if inner and outer in imports else []):
                if form in text:
                    text = rebuild_calls(text, code_only(text, kotlin), form, real, java, ref, kot)
            continue
        if (apply == "java-call-args" and not kotlin or apply in ("call-args", "call")) and name.startswith("unnamed."):
            top = name[len("unnamed."):].split(".")[0]
            if top in tops:
                again = rename_calls if apply == "call" else rebuild_calls
                text = again(text, code_only(text, kotlin), name[len("unnamed."):], real, java, ref, kot)
            continue
        if apply != "args" or not name.endswith(".<init>"):
            continue
        top = name[len("unnamed."):-len(".<init>")]
        if top in tops:
            text = permute_args(text, code_only(text, kotlin), top, [int(i) for i in java.split(",")])

    # classes of the project that calls are pointed at (e.g. unnamed.NodeUpdater): their imports stay
    call_owners = {outer_of(m[1])[0] for m in members if m[4] in ("call", "call-args")}
    out = []
    raw_fn = not kotlin and mends.get("SuspendLambda+FunctionN")
    for is_code, piece in split_code(text, kotlin):
        if not is_code:
            out.append(piece)
            continue
        # imports of unnamed.X that now name a real class: drop them, the real import is added below
        def drop(m):
            imp = m.group(1)
            if imp.startswith("unnamed.") and imp[len("unnamed."):] in tops and imp not in call_owners:
                if imp not in classes:  # only members of X are mapped: kept where X is still named
                    return "\x00MAYBE:%s\x00%s\x00" % (imp[len("unnamed."):], m.group(0))
                return "\x00DROP\x00"
            if imp in fq_imports:
                ref(fq_imports[imp])
                return "\x00DROP\x00"
            return m.group(0)
        piece = IMPORT.sub(drop, piece)
        if subs:
            piece = "".join(big.sub(one, part) if not part.lstrip().startswith("import") else part
                            for part in re.split(r"(^[ \t]*import[ \t][^\n]*$)", piece, flags=re.M))
        if raw_fn:  # SuspendLambda is a Function<Object>: a raw FunctionN beside it does not compile
            piece = RAW_FN.sub(lambda m: m.group(1) + "<" + ", ".join(["Object"] * (int(m.group(3)) + 1)) + ">", piece)
        out.append(piece)
    new = "".join(out)
    new = re.sub(r"\x00DROP\x00\r?\n?", "", new)
    rest = code_only(re.sub(r"\x00MAYBE:[^\x00]*\x00[^\x00]*\x00", "", new), kotlin)
    new = re.sub(r"\x00MAYBE:([^\x00]*)\x00([^\x00]*)\x00\r?\n?",
                 lambda m: m.group(2) + "\n" if re.search(r"(?<![\w$.])%s(?![\w$])" % re.escape(m.group(1)), rest) else "", new)
    if needed:
        lines = ["import %s%s" % (n, "" if kotlin else ";") for n in sorted(needed)]
        ims = list(IMPORT.finditer(code_only(new, kotlin)))
        if ims:
            at = ims[-1].end()
            new = new[:at] + "\n" + "\n".join(lines) + new[at:]
        else:
            pm = PACKAGE.search(code_only(new, kotlin))
            at = new.find("\n", pm.end()) + 1 if pm else 0
            if at == 0 and pm:
                new += "\n"
                at = len(new)
            new = new[:at] + ("\n" if pm else "") + "\n".join(lines) + "\n" + new[at:]
    return new


def load_typed():
    """Rows with apply=typed as (owner, name, match, java); name 'W(false)' gives the match '=false'."""
    rows = []
    for line in open(os.path.join(HERE, "table.tsv"), encoding="utf-8"):
        c = (line.rstrip("\n").split("\t") + [""] * 7)[:7]
        if line.startswith("#") or c[1] != "member" or c[5] != "typed":
            continue
        full, match = c[0], c[4]
        if full.endswith(")"):
            full, _, lit = full[:-1].partition("(")
            match = "=" + lit
        owner, _, name = full.rpartition(".")
        rows.append((owner, name, match, c[3]))
    return rows


def kotlin_member(java):
    """The Kotlin form of a getter written in the 'java' column: getInserting() -> inserting."""
    m = re.fullmatch(r"get([A-Z]\w*?)(\(\))?", java)
    return m.group(1)[0].lower() + m.group(1)[1:] if m else None


COMPOSER = "androidx.compose.runtime.Composer"
SCOPE = "androidx.compose.runtime.ScopeUpdateScope"


def typed_kotlin(text, rows):
    """The typed rows in a Kotlin file, where javac can't look: receivers are the names that the file
    declares as a Composer (x: Composer, x as Composer, val x = composer.B(..)) or as what
    endRestartGroup() returns (val s = composer.Y()); getters become properties."""
    code = code_only(text, True)
    names = {COMPOSER: set(re.findall(r"\b(\w+)\s*:\s*(?:androidx\.compose\.runtime\.)?Composer\b(?![\w.])", code))
             | set(re.findall(r"\b(\w+)\s*=[^\n]*\bas\??\s+(?:androidx\.compose\.runtime\.)?Composer\b(?![\w.])", code)),
             SCOPE: set(re.findall(r"\b(\w+)\s*:\s*(?:androidx\.compose\.runtime\.)?ScopeUpdateScope\b", code))}
    starts = {n for o, n, _, j in rows if o == COMPOSER and j.split("(")[0] == "startRestartGroup"} | {"startRestartGroup"}
    ends = {n for o, n, _, j in rows if o == COMPOSER and j.split("(")[0] == "endRestartGroup"} | {"endRestartGroup"}
    for _ in range(3):
        for v, r, m in re.findall(r"\bva[lr]\s+(\w+)\s*=\s*(\w+)\??\.(\w+)\(", code):
            if r in names[COMPOSER]:
                if m in starts:
                    names[COMPOSER].add(v)
                elif m in ends:
                    names[SCOPE].add(v)
    # real names (the targets of the rows, as methods and as properties) are left alone: with no
    # types to tell, a guessed name that is also a real one (shouldExecute, compoundKeyHash) can't be
    real = {j.split("(")[0] for _, _, _, j in rows} | {kotlin_member(j) for _, _, _, j in rows}
    edits = []
    for owner, name, match, java in rows:
        vs = names.get(owner)
        if not vs or name in real:
            continue
        pat = re.compile(r"(?<![\w$.])(%s)(\??\.)%s\b" % ("|".join(map(re.escape, sorted(vs))), re.escape(name)))
        for m in pat.finditer(code):
            after = m.end()
            if match in ("field", "set"):
                if code[after:after + 1] == "(":
                    continue
                eq = re.match(r"\s*=(?!=)\s*", code[after:])
                if match == "field" and not eq and kotlin_member(java):
                    edits.append((m.start(2) + len(m.group(2)), after, kotlin_member(java)))
                elif match == "set" and eq:
                    i, depth = after + eq.end(), 0
                    while i < len(code) and not (depth == 0 and code[i] in "\n;}"):
                        depth += code[i] in "([{"
                        depth -= code[i] in ")]}"
                        i += 1
                    edits.append((m.start(), i, m.group(1) + "." + java + "(" + text[after + eq.end():i].rstrip() + ")"))
                continue
            if code[after:after + 1] != "(":
                continue
            args, end = split_args(code, after + 1)
            if args is None:
                continue
            old = [text[a:b].strip() for a, b in args]
            if old == [""]:
                old = []
            if match.startswith("=") and ",".join(old) != match[1:] or match.isdigit() and len(old) != int(match):
                continue
            start = m.start(2) + len(m.group(2))
            if "(" in java:
                new = java
                for k in range(len(old) - 1, -1, -1):
                    new = new.replace("$%d" % k, old[k])
                prop = kotlin_member(new)
                edits.append((start, end + 1, prop if prop else new))
            elif not old and kotlin_member(java):
                edits.append((start, end + 1, kotlin_member(java)))
            else:
                edits.append((start, after, java))
    edits.sort()
    out, last = [], 0
    for a, b, new in edits:
        if a < last:
            continue  # inside an edit already made: the next run takes it
        out.append(text[last:a] + new)
        last = b
    return "".join(out) + text[last:]


# ComposeUiNode's setters, chosen by the value each is set with (mend row "ComposeUiNode setters"):
# the inlined Layout code sets the node's measure policy, resolved locals, key hash and modifier
# through Updater.set with ComposeUiNode.Companion's setters, whose parameter types (javap) tell
# them apart; the names the code gives them are no guide (a "measurePolicySetter" is set with the
# materialized modifier in many files).
UI_NODE = "androidx.compose.ui.node.ComposeUiNode"
SETTER_BY_TYPE = [(re.compile(r"MeasurePolicy$"), "getSetMeasurePolicy()"),
                  (re.compile(r"^Modifier$"), "getSetModifier()"),
                  (re.compile(r"^(Persistent)?CompositionLocalMap$"), "getSetResolvedCompositionLocals()"),
                  (re.compile(r"^(int|Integer)$"), "getSetCompositeKeyHash()"),
                  (re.compile(r"^Density$"), "getSetDensity()"),
                  (re.compile(r"^LayoutDirection$"), "getSetLayoutDirection()"),
                  (re.compile(r"^ViewConfiguration$"), "getSetViewConfiguration()")]
# a dotted name (no call, so no real getter) on a holder whose guessed name says it is ComposeUiNode's
GUESSED = re.compile(r"^(ComposeUiNode\w*|UiNode\w*|LayoutNode\w*|NodeFactory|NodeUpdaters|NodeSetters)(\.[A-Za-z_$][\w$]*)+$")


def ui_node_setters(text):
    if "NodeUpdater." not in text and "createNode(" not in text:
        return text
    code = code_only(text, False)

    def declared_type(var, at):
        best = None
        for m in re.finditer(r"(?<![\w$.])([A-Za-z_$][\w$.]*)(?:<[^;=(){}]*>)?\s+" + re.escape(var) + r"\s*[=;,)]", code):
            if m.group(1) in ("return", "new", "else", "case", "throw"):
                continue
            if m.start() < at or best is None:
                best = m.group(1).rsplit(".", 1)[-1]
        return best

    def initialised_type(var, at):  # the javap return type of what the variable is set from
        inits = [m for m in re.finditer(r"(?<![\w$.])" + re.escape(var) + r"\s*=\s*([^;]*);", code) if m.start() < at]
        if not inits:
            return None
        init = inits[-1].group(1)
        for pat, t in [(r"\b(maybeCachedBoxMeasurePolicy|columnMeasurePolicy|rowMeasurePolicy|rememberBoxMeasurePolicy)\(", "MeasurePolicy"),
                       (r"\bmaterializeModifier\(", "Modifier"), (r"\bgetCurrentCompositionLocalMap\(\)", "CompositionLocalMap")]:
            if re.match(r"(?:[\w$]+\.)*" + pat, init.strip()):
                return t
        return None

    def value_setter(v, at):
        if re.match(r"Integer\.valueOf\(", v):
            t = "Integer"
        elif re.match(r"(ComposedModifierKt\.)?materiali[sz]e(Modifier)?\(", v):
            t = "Modifier"
        elif re.fullmatch(r"[A-Za-z_$][\w$]*", v):
            t = declared_type(v, at)
            if t not in [None, "MeasurePolicy", "Modifier", "CompositionLocalMap", "int", "Integer"]:
                t = initialised_type(v, at) or t
        else:
            return None
        for pat, getter in SETTER_BY_TYPE:
            if t and pat.search(t):
                return getter
        return None

    edits, wanted = [], {}  # wanted: variable -> (functional type, getter) its uses call for

    def block(x, fn, getter, span):
        if re.fullmatch(r"[A-Za-z_$][\w$]*", x):
            wanted.setdefault(x, []).append((span[0], fn, getter))
        elif GUESSED.match(x) and ".get" not in x:
            edits.append((span[0], span[1], "ComposeUiNode.Companion." + getter))
    for m in re.finditer(r"(?<![\w$.])NodeUpdater\.(set|reconcile|setKeyHash)\s*\(", code):
        args, _ = split_args(code, m.end())
        if args is None:
            continue
        spans = [(a + len(text[a:b]) - len(text[a:b].lstrip()), b - (len(text[a:b]) - len(text[a:b].rstrip()))) for a, b in args]
        vals = [text[a:b] for a, b in spans]
        if m.group(1) == "set" and len(args) == 3:
            getter = value_setter(vals[2], m.start())
            if getter:
                block(vals[1], "Function2", getter, spans[1])
        elif m.group(1) == "reconcile" and len(args) == 2:
            block(vals[1], "Function1", "getApplyOnDeactivatedNodeAssertion()", spans[1])
        elif m.group(1) == "setKeyHash" and len(args) == 5:
            block(vals[2], "Function2", "getSetCompositeKeyHash()", spans[2])
            block(vals[4], "Function1", "getApplyOnDeactivatedNodeAssertion()", spans[4])
    for m in re.finditer(r"\.createNode\(\s*([A-Za-z_$][\w$]*)\s*\)", code):
        wanted.setdefault(m.group(1), []).append((m.start(1), "Function0", "getConstructor()"))
    for var, uses in wanted.items():
        decls = list(re.finditer(r"(?<![\w$.])(?:final\s+)?([A-Za-z_$][\w$.]*(?:<[^;=(){}]*>)?)\s+" + re.escape(var) + r"\s*=\s*([^;]*);", code))
        for k, d in enumerate(decls):  # each declaration with the uses up to the next one
            end = decls[k + 1].start() if k + 1 < len(decls) else len(code)
            mine = {(fn, g) for pos, fn, g in uses if d.end() <= pos < end}
            if len(mine) != 1:
                continue  # unused, or the uses disagree: left alone
            fn, getter = next(iter(mine))
            init = text[d.start(2):d.end(2)].strip()
            if not (GUESSED.match(init) and ".get" not in init or init == "ComposeUiNode.Companion." + getter):
                continue
            if d.group(1).rsplit(".", 1)[-1] == fn:
                continue
            edits.append((d.start(1), d.end(2), fn + " " + var + " = ComposeUiNode.Companion." + getter))
    if not edits:
        return text
    for a, b, new in sorted(edits, reverse=True):
        text = text[:a] + new + text[b:]
    code = code_only(text, False)
    adds = []
    for imp in [UI_NODE] + ["kotlin.jvm.functions." + f for f in ("Function0", "Function1", "Function2")]:
        simple = imp.rsplit(".", 1)[-1]
        if re.search(r"\b%s\b" % simple, code) and not re.search(r"^\s*import\s+%s\s*;" % re.escape(imp), code, re.M):
            adds.append("import %s;" % imp)
    if adds:
        ims = list(IMPORT.finditer(code))
        pm = PACKAGE.search(code)
        at = ims[-1].end() if ims else (text.find("\n", pm.end()) if pm else -1) + 1
        text = text[:at] + "\n" + "\n".join(adds) + text[at:]
    return text


# Arrangement.spacedBy(space) (mend row "Arrangement.h spacedBy"): R8 inlined it into the private
# constructor of Arrangement.SpacedAligned (Arrangement.h), new Arrangement.h(space, true, new X()),
# X being the capture-free alignment lambda of spacedBy-0680j_4 (javap: spacedBy_0680j_4$lambda$0);
# Java can't call that constructor nor the mangled spacedBy: the bridge ComposeUnits.spacedBy.
SPACED = re.compile(r"\bnew\s+Arrangement\.h\s*\(([^(),]+),\s*true\s*,\s*new\s+[A-Za-z_$][\w$]*\s*\(\s*\)\s*\)")


def spaced_by(text):
    if "Arrangement.h" not in text or not re.search(r"^\s*import\s+androidx\.compose\.foundation\.layout\.Arrangement\s*;", text, re.M):
        return text
    new = SPACED.sub(lambda m: "ComposeUnits.spacedBy(" + m.group(1).strip() + ")", text)
    new = re.sub(r"(?<![\w$.])Arrangement\.h(?=\s+[A-Za-z_$][\w$]*\s*[=;,)])", "Arrangement.HorizontalOrVertical", new)
    if new != text and "ComposeUnits.spacedBy(" in new and not re.search(r"^\s*package\s+unnamed\s*;", new, re.M) \
            and not re.search(r"^\s*import\s+unnamed\.ComposeUnits\s*;", new, re.M):
        at = list(IMPORT.finditer(code_only(new, False)))[-1].end()
        new = new[:at] + "\nimport unnamed.ComposeUnits;" + new[at:]
    return new


# R8 narrowed the Alignment.Companion values to BiasAlignment (se3, se3.a, se3.b): a variable so
# declared and set from the getter, which returns Alignment (javap), takes the getter's type
# (mend row "BiasAlignment from Alignment getters").
BIAS = re.compile(r"(?<![\w$.])BiasAlignment(\.Horizontal|\.Vertical)?(\s+[A-Za-z_$][\w$]*\s*=\s*Alignment\.Companion\.get\w+\(\)\s*;)")


def bias_alignment(text):
    return BIAS.sub(lambda m: "Alignment" + (m.group(1) or "") + m.group(2), text) if "BiasAlignment" in text else text


# A local declared under a name that no class has (LayoutPolicy, ColumnPolicy, ...) and set from the
# library's measure-policy functions takes their return type, MeasurePolicy (javap) (mend row
# "MeasurePolicy locals").
POLICY_CALL = r"(?:BoxKt|ColumnKt|RowKt)\.(?:maybeCachedBoxMeasurePolicy|columnMeasurePolicy|rowMeasurePolicy|rememberBoxMeasurePolicy)\("
POLICY_DECL = re.compile(r"(?<![\w$.])([A-Z][\w$]*)(\s+[A-Za-z_$][\w$]*\s*=\s*" + POLICY_CALL + ")")


def policy_types(text, project_names, path):
    code = code_only(text, False)
    here = os.path.dirname(path)
    project_names = set(project_names) | {re.sub(r"(\.\d+)?\.(kt|java)$", "", f) for f in os.listdir(here)}
    # an import of unnamed.X where no X stands in the project names nothing: X counts as not imported
    dangling = {m.group(1)[len("unnamed."):] for m in IMPORT.finditer(code)
                if m.group(1).startswith("unnamed.") and m.group(1)[len("unnamed."):] not in project_names}
    imported = {m.group(1).rsplit(".", 1)[-1] for m in IMPORT.finditer(code)} - dangling
    declared = set(DECL.findall(code))
    edits = [(m.start(1), m.end(1)) for m in POLICY_DECL.finditer(code)
             if m.group(1) != "MeasurePolicy" and m.group(1) not in imported | declared | project_names]
    if not edits:
        return text
    for a, b in reversed(edits):
        text = text[:a] + "MeasurePolicy" + text[b:]
    for x in dangling:  # its import goes where the name is no longer used
        if not re.search(r"(?<![\w$.])" + re.escape(x) + r"(?![\w$])", IMPORT.sub("", code_only(text, False))):
            text = re.sub(r"^[ \t]*import[ \t]+unnamed\." + re.escape(x) + r"[ \t]*;[ \t]*\r?\n", "", text, flags=re.M)
    if "androidx.compose.ui.layout.MeasurePolicy" not in imported and not re.search(
            r"^\s*import\s+androidx\.compose\.ui\.layout\.MeasurePolicy\s*;", text, re.M):
        at = list(IMPORT.finditer(code_only(text, False)))[-1].end()
        text = text[:at] + "\nimport androidx.compose.ui.layout.MeasurePolicy;" + text[at:]
    return text


# A file outside the app's R packages that reads R.string.x, R.drawable.x ... and imports no R reads
# the app's R (mend row "R import"): the import is added.
R_USE = re.compile(r"(?<![\w$.])R\.(?:string|drawable|color|dimen|id|layout|style|mipmap|raw|array|font|menu|"
                   r"plurals|anim|animator|xml|integer|bool|attr|styleable|navigation|interpolator|transition)\b")
R_PACKAGES = ("com.lorleto.prirelia", "com.lorleto.prirelia.common")


def r_import(text, path):
    kotlin = path.endswith(".kt")
    code = code_only(text, kotlin)
    pm = PACKAGE.search(code)
    if not R_USE.search(code) or (pm.group(1) if pm else "") in R_PACKAGES:
        return text
    if any(m.group(1).endswith(".R") or m.group(1).endswith(".R.*") or ".R." in m.group(1)
           for m in IMPORT.finditer(code)):
        return text
    if "R" in DECL.findall(code) or re.search(r"[<,]\s*(?:out\s+|in\s+)?R\s*(?:[,>:]|extends\b)", code):
        return text  # a class or type parameter named R
    if os.path.exists(os.path.join(os.path.dirname(path), "R.java")) or os.path.exists(os.path.join(os.path.dirname(path), "R.kt")):
        return text
    line = "import com.lorleto.prirelia.R" + ("" if kotlin else ";")
    ims = list(IMPORT.finditer(code))
    if ims:
        at = ims[-1].end()
        return text[:at] + "\n" + line + text[at:]
    if not pm:
        return line + "\n" + text
    at = text.find("\n", pm.end())
    at = len(text) if at < 0 else at
    return text[:at] + "\n\n" + line + text[at:]


# A generated protobuf-lite message builds its schema in dynamicMethod's case 2 (BUILD_MESSAGE_INFO) with
# new RawMessageInfo(DEFAULT_INSTANCE, info, objects), a package-private class of protobuf; the files
# write it under these names (the project's copies RawMessageInfo and MessageInfo2 among them). protoc
# writes newMessageInfo(DEFAULT_INSTANCE, info, objects), GeneratedMessageLite's protected static
# (javap) (mend row "newMessageInfo").
MESSAGE_INFO = re.compile(r"(?<![\w$.])new\s+(?:unnamed\.)?(?:MessageInfo|MessageInfo2|RawMessageInfo|RawMessageInfo2|"
                          r"MessageSchemaInfo|RawMessageSchema|ProtoRawMessageInfo|MessageLayout|MessageInfoTable|"
                          r"MessageInfoData|MessageFieldInfo|ItemListMessageInfo|ProtoMessageInfo|SchemaInfo|sjq|tt00|bk10|v810)\s*\(")


def new_message_info(text):
    code = code_only(text, False)
    if "dynamicMethod" not in code or not re.search(r"\bextends\s+(?:com\.google\.protobuf\.)?GeneratedMessageLite\b", code):
        return text
    edits = []
    for m in MESSAGE_INFO.finditer(code):
        args, _ = split_args(code, m.end())
        if args and len(args) == 3 and text[args[1][0]:args[1][1]].strip().startswith('"'):
            edits.append((m.start(), m.end()))
    for a, b in reversed(edits):
        text = text[:a] + "newMessageInfo(" + text[b:]
    # the parser of case 6 (GET_PARSER) takes the default instance (DefaultInstanceBasedParser(T), javap)
    if re.search(r"\bDEFAULT_INSTANCE\s*[=;]", code):
        text = re.sub(r"(\bnew\s+(?:GeneratedMessageLite\.)?DefaultInstanceBasedParser\s*<[^<>()]*>\s*)\(\s*\)",
                      r"\1(DEFAULT_INSTANCE)", text)
    return text


# Kotlin files call top-level functions through their JVM facade or a made-up owner (SnapshotStateKt.create(x),
# StringUtils2.isBlank(s)), which Kotlin source cannot name. Rows with apply=kt-fun: X.m( / X.m<T>( / X.m { in
# a Kotlin file becomes the function the 'real' column names, imported (mutableStateOf(x)); apply=kt-ext:
# X.m(a, b) becomes a.f(b), the extension function on its first argument ('real' = pkg.f). The 'kotlin'
# column, if set, is the number of arguments the call must have. X is a real class the file imports or
# unnamed.X where it resolves there (package unnamed, or imported, and not declared).
def kotlin_calls(text, path, members):
    if not path.endswith(".kt"):
        return text
    rows = [m for m in members if m[4] in ("kt-fun", "kt-ext")]
    if not rows:
        return text
    code = code_only(text, True)
    pm = PACKAGE.search(code)
    pkg = pm.group(1) if pm else ""
    imports = {m.group(1) for m in IMPORT.finditer(code)}
    simple_imports = {i.rsplit(".", 1)[-1] for i in imports}
    declared = set(DECL.findall(code))
    needed, owners = set(), set()
    for name, real, _java, arity, apply in rows:
        owner, method = name.rsplit(".", 1)
        short = owner.rsplit(".", 1)[-1]
        if owner.startswith("unnamed."):
            if short in declared or ("unnamed." + short not in imports and (pkg != "unnamed" or short in simple_imports)):
                continue
        elif owner not in imports:
            continue
        form = short + "." + method
        if form not in code:
            continue
        fname = real.rsplit(".", 1)[-1]
        edits = []
        for m in re.finditer(r"(?<![\w$.])(?:unnamed\.)?" + re.escape(form) + r"(?=\s*[(<{])", code):
            after = code[m.end():].lstrip()
            if apply == "kt-fun":
                if arity and after.startswith("("):
                    args, _ = split_args(code, code.index("(", m.end()) + 1)
                    n = 0 if args and len(args) == 1 and not text[args[0][0]:args[0][1]].strip() else len(args or [])
                    if args is None or n != int(arity):
                        continue
                edits.append((m.start(), m.end(), fname))
            else:
                if not after.startswith("("):
                    continue
                open_at = code.index("(", m.end())
                args, end = split_args(code, open_at + 1)
                if not args or not text[args[0][0]:args[0][1]].strip() or arity and len(args) != int(arity):
                    continue
                recv = text[args[0][0]:args[0][1]].strip()
                if not re.fullmatch(r"[\w$]+(?:(?:\?\.|\.|!!)[\w$]*)*", recv):
                    recv = "(" + recv + ")"
                rest = ", ".join(text[a:b].strip() for a, b in args[1:])
                edits.append((m.start(), end + 1, recv + "." + fname + "(" + rest + ")"))
        edits = [e for i, e in enumerate(edits) if not any(o[0] <= e[0] < o[1] for o in edits[:i])]
        for a, b, new in reversed(edits):
            text = text[:a] + new + text[b:]
        if edits:
            code = code_only(text, True)
            owners.add(owner)
            fpkg = real.rsplit(".", 1)[0]
            if fpkg not in KOTLIN_DEFAULT and fpkg != pkg and real not in imports:
                needed.add(real)
    for owner in owners:  # the owner's import goes where nothing names it any more
        short = owner.rsplit(".", 1)[-1]
        if not re.search(r"(?<![\w$.])" + re.escape(short) + r"(?![\w$])", IMPORT.sub("", code)):
            text = re.sub(r"^[ \t]*import[ \t]+" + re.escape(owner) + r"[ \t]*;?[ \t]*\r?\n", "", text, flags=re.M)
    if needed:
        code = code_only(text, True)
        lines = "\n".join("import " + n for n in sorted(needed))
        ims = list(IMPORT.finditer(code))
        if ims:
            at = ims[-1].end()
            text = text[:at] + "\n" + lines + text[at:]
        else:
            pm = PACKAGE.search(code)
            at = text.find("\n", pm.end()) if pm else -1
            text = (lines + "\n" + text) if at < 0 else text[:at] + "\n\n" + lines + text[at:]
    return text


# Overrides written under R8's names, in classes whose supertype the table maps (mend row "override
# names"): the library's abstract methods by their one signature (javap).
ROOM_ADAPTER = re.compile(r"\b(?:extends|new)\s+(?:androidx\.room\.)?(?:cqf|eqf|EntityDeleteOrUpdateAdapter|EntityInsertAdapter)\b")
EVENT_OBSERVER = re.compile(r"\bimplements\s+(?:[\w.]+\s*,\s*)*(?:androidx\.lifecycle\.l|LifecycleEventObserver)\b")


def override_names(text):
    code = code_only(text, False)
    if ROOM_ADAPTER.search(code):  # createQuery() and bind(SQLiteStatement, T) of Room's adapters
        text = re.sub(r"(\bString\s+)b(\s*\(\s*\)\s*\{)", r"\1createQuery\2", text)
        text = re.sub(r"(\bvoid\s+)a(\s*\(\s*(?:androidx\.sqlite\.)?(?:SQLiteStatement|SqlStatement)\s+[\w$]+\s*,)", r"\1bind\2", text)
    if EVENT_OBSERVER.search(code):  # onStateChanged(LifecycleOwner, Lifecycle.Event), its one method
        new = re.sub(r"(\bvoid\s+)D(\s*\(\s*)[\w$.]+(\s+[\w$]+\s*,\s*(?:Lifecycle\.Event|androidx\.lifecycle\.Lifecycle\.Event|h\.a)\s+[\w$]+\s*\))",
                     r"\1onStateChanged\2LifecycleOwner\3", text)
        if new != text:
            text = new
            if not re.search(r"^\s*import\s+androidx\.lifecycle\.LifecycleOwner\s*;", text, re.M):
                at = list(IMPORT.finditer(code_only(text, False)))
                pm = PACKAGE.search(code_only(text, False))
                at = at[-1].end() if at else (text.find("\n", pm.end()) if pm else 0)
                text = text[:at] + "\nimport androidx.lifecycle.LifecycleOwner;" + text[at:]
    # ComponentActivity's getDefaultViewModelProviderFactory() declared and called under R8's y()
    if re.search(r"(?:ViewModelProvider\.Factory|androidx\.lifecycle\.b0\.b)\s+y\s*\(\s*\)\s*\{", code):
        text = re.sub(r"((?:ViewModelProvider\.Factory|androidx\.lifecycle\.b0\.b)\s+)y(\s*\(\s*\)\s*\{)",
                      r"\1getDefaultViewModelProviderFactory\2", text)
        text = re.sub(r"\bsuper\s*\.\s*y\s*\(\s*\)", "super.getDefaultViewModelProviderFactory()", text)
    # protobuf enum verifiers: their one method is isInRange(int) (Internal.EnumVerifier, javap)
    if re.search(r"\bimplements\s+(?:com\.google\.protobuf\.)?Internal\.EnumVerifier\b", code_only(text, False)):
        text = re.sub(r"(\bboolean\s+)(?!isInRange\b)[\w$]+(\s*\(\s*int\s+[\w$]+\s*\)\s*\{)", r"\1isInRange\2", text)
    # generated messages whose dynamicMethod R8 renamed (Object m(GeneratedMessageLite.f methodToInvoke), f being
    # MethodToInvoke): the library's name and visibility back
    if re.search(r"\bextends\s+(?:com\.google\.protobuf\.)?GeneratedMessageLite\b", code):
        text = re.sub(r"\bpublic(\s+final\s+Object\s+)(?!dynamicMethod\b)[\w$]+(\s*\(\s*(?:com\.google\.protobuf\.)?"
                      r"(?:GeneratedMessageLite\.)?MethodToInvoke\s+[\w$]+\s*\))", r"protected\1dynamicMethod\2", text)
        code = code_only(text, False)
    # generated messages: dynamicMethod(MethodToInvoke) takes the library's two further arguments
    if "dynamicMethod" in code and re.search(r"\bextends\s+(?:com\.google\.protobuf\.)?GeneratedMessageLite\b", code):
        text = re.sub(r"(\bdynamicMethod\s*\(\s*(?:com\.google\.protobuf\.)?(?:GeneratedMessageLite\.)?MethodToInvoke\s+[\w$]+)\s*\)",
                      r"\1, Object arg0, Object arg1)", text)
    # generated messages of the other runtime forms (hs00, l510, ei10): Object o(int m, X arg), Object w(int m) or
    # Object h(int m) (a hand mend's dynamicMethod(int m) too) with MethodToInvoke unboxed to its ordinal + 1
    # (1 (byte) 1, 3 the message info, 4 new message, 5 builder, 6 default instance, 7 parser; the ei10 form
    # switches on a switch map of the ordinals, ProtoKindMapping)
    if re.search(r"\bextends\s+(?:com\.google\.protobuf\.)?GeneratedMessageLite\b", code):
        text = re.sub(r"\bpublic(\s+final\s+Object\s+)(?:o|w|h|dynamicMethod)(\s*\(\s*)int\s+([\w$]+)\s*(?:,\s*[\w$.<>?, ]+?\s+([\w$]+)\s*)?\)\s*\{",
                      lambda m: "protected" + m.group(1) + "dynamicMethod" + m.group(2)
                      + "com.google.protobuf.GeneratedMessageLite.MethodToInvoke " + ("invoked" if m.group(3) == "methodToInvoke" else "methodToInvoke")
                      + ", Object " + (m.group(4) or "arg0") + ", Object arg1) {\n        int " + m.group(3) + " = "
                      + ("invoked" if m.group(3) == "methodToInvoke" else "methodToInvoke") + ".ordinal() + 1;", text)
    return text


def main():
    args = [a for a in sys.argv[1:] if not a.startswith("@")]
    files = [a for a in args if os.path.isfile(a)]  # files named on the command line: only those
    root = next((a for a in args if not os.path.isfile(a)), "src/main/java")
    only = {os.path.normpath(f) for f in files} if files else None
    for a in sys.argv[1:]:
        if a.startswith("@"):
            only = (only or set()) | {os.path.normpath(l.strip()) for l in open(a[1:], encoding="utf-8")
                                      if l.strip() and not l.startswith("#")}
    classes, members, mends = load_table()
    typed = load_typed()
    unnamed_dir = os.path.join(root, "unnamed")
    unnamed_names = {re.sub(r"(\.\d+)?\.(kt|java)$", "", f) for f in os.listdir(unnamed_dir)} \
        if os.path.isdir(unnamed_dir) else set()
    changed = 0
    for d, _, fs in os.walk(root):
        for f in sorted(fs):
            if not f.endswith((".java", ".kt")):
                continue
            p = os.path.join(d, f)
            if only is not None and os.path.normpath(p) not in only:
                continue
            with open(p, encoding="utf-8", newline="") as fh:
                text = fh.read()
            new = text
            if p.endswith(".java") and mends.get("Arrangement.h spacedBy"):
                new = spaced_by(new)
            for _ in range(4):  # an import added in one pass can bring an Outer$inner row into the next
                again = rewrite(p, new, classes, members, unnamed_names, mends)
                if again == new:
                    break
                new = again
            if p.endswith(".java") and mends.get("MeasurePolicy locals"):
                new = policy_types(new, unnamed_names, p)
            if p.endswith(".java") and mends.get("ComposeUiNode setters"):
                new = ui_node_setters(new)
            if p.endswith(".java") and mends.get("override names"):  # before newMessageInfo: it names dynamicMethod
                new = override_names(new)
            if p.endswith(".java") and mends.get("newMessageInfo"):
                new = new_message_info(new)
            new = kotlin_calls(new, p, members)
            if mends.get("R import"):
                new = r_import(new, p)
            if p.endswith(".java") and mends.get("BiasAlignment from Alignment getters"):
                new = bias_alignment(new)
            for _ in range(3) if p.endswith(".kt") and "Composer" in new else ():
                again = typed_kotlin(new, typed)
                if again == new:
                    break
                new = again
            if new != text:
                with open(p, "w", encoding="utf-8", newline="") as fh:
                    fh.write(new)
                changed += 1
                print(p)
    print("changed %d files" % changed, file=sys.stderr)


if __name__ == "__main__":
    main()
