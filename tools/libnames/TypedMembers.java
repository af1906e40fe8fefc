/*
 * Applies the table's member rows with apply=typed: calls, field reads and field writes of an
 * obfuscated (or guessed) name on a receiver of a real library type (e.g. composer.p() on an
 * androidx.compose.runtime.Composer), found by javac's own attribution, so that only receivers of
 * that type are touched. Also gives a variable initialised by such a member its real type where
 * the declared one does not take it (e.g. "RecomposeScopeImpl s = composer.endRestartGroup()").
 *
 *   java tools/libnames/TypedMembers.java CLASSPATH FILE...|@LIST
 *
 * Row forms (table.tsv: name, kind=member, real, java, kotlin, apply=typed, how):
 *   Owner.m   kotlin = N (argument count): the call's name becomes the 'java' column; a 'java'
 *             column with '(' is the whole call, $0, $1, ... being the old arguments (the argument
 *             types must then be known and fit the 'real' column's parameters);
 *   Owner.m   kotlin = a literal list such as "false": only calls whose arguments are written so;
 *   Owner.f   kotlin = field: a read of the field becomes the 'java' column (e.g. getInserting());
 *   Owner.f   kotlin = set: "r.f = X" becomes "r.JAVA(X)".
 * Only members that javac does not resolve are rewritten, so a second run changes nothing.
 */
import com.sun.source.tree.*;
import com.sun.source.util.*;
import javax.lang.model.element.*;
import javax.lang.model.type.*;
import javax.lang.model.util.Types;
import javax.tools.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

public class TypedMembers {
    record Row(String owner, String name, String match, String real, String java) {}

    record Edit(int start, int end, String text) {}

    public static void main(String[] args) throws Exception {
        // The table path is relative to the working directory, so the tool must be started from
        // the project's root or table.tsv is not found.
        Path here = Paths.get("tools/libnames");  // run from the project's root
        List<Row> rows = new ArrayList<>();
        for (String line : Files.readAllLines(here.resolve("table.tsv"))) {
            if (line.startsWith("#")) continue;
            // Padding with seven tabs and splitting with limit -1 keeps trailing empty columns, so
            // indexes 0 to 7 always exist on a short row; for example "A.b\tmember" gives c[5] as
            // "" instead of throwing.
            String[] c = (line + "\t\t\t\t\t\t\t").split("\t", -1);
            if (!c[1].equals("member") || !c[5].equals("typed")) continue;
            int dot = c[0].lastIndexOf('.');
            String name = c[0].substring(dot + 1), match = c[4];
            // For "pkg.Owner.m(false)" the text after the last dot is "m(false)"; p is then the
            // dot before "m", name becomes "m" and match becomes "=false", which
            // visitMethodInvocation compares with the call's written arguments.
            if (name.contains("(")) {  // Owner.m(false): a literal argument list
                int p = c[0].lastIndexOf('.', c[0].indexOf('('));
                dot = p;
                name = c[0].substring(p + 1, c[0].indexOf('('));
                match = "=" + c[0].substring(c[0].indexOf('(') + 1, c[0].length() - 1);
            }
            // The owner is everything before the member's dot, a qualified name such as
            // "pkg.Owner" that must match a type on the classpath for owner() to find it.
            rows.add(new Row(c[0].substring(0, dot), name, match, c[2], c[3]));
        }
        String cp = args[0];
        List<String> files = new ArrayList<>();
        for (int i = 1; i < args.length; i++) {
            // "@LIST" names a file with one source path per line; the blank lines it may hold are
            // dropped below.
            if (args[i].startsWith("@")) files.addAll(Files.readAllLines(Paths.get(args[i].substring(1))));
            else files.add(args[i]);
        }
        files.removeIf(String::isBlank);
        // A TreeSet, so the report is sorted and names a file once even if several passes changed
        // it.
        Set<String> changed = new TreeSet<>();
        // Each pass recompiles from disk, so members rewritten in one pass resolve in the next and
        // are left alone; edits deferred because they nest inside another are found again later;
        // the bound of eight stops a run whose scans keep finding edits.
        for (int pass = 0; pass < 8; pass++) {
            Map<String, List<Edit>> edits = scan(cp, files, rows);
            if (edits.isEmpty()) break;
            for (var e : edits.entrySet()) {
                Path p = Paths.get(e.getKey());
                String text = Files.readString(p, StandardCharsets.UTF_8);
                List<Edit> list = new ArrayList<>(e.getValue());
                // Sorting by start and, on equal starts, longest first puts an enclosing edit
                // before the edits inside it; with [10,30) and [15,20), [10,30) is kept and
                // [15,20) is skipped because 15 < 30.
                list.sort((a, b) -> a.start != b.start ? Integer.compare(a.start, b.start) : Integer.compare(b.end, a.end));
                List<Edit> kept = new ArrayList<>();
                int last = -1;
                for (Edit ed : list) {  // an edit inside another one waits for the next pass
                    if (ed.start < last) continue;
                    kept.add(ed);
                    last = ed.end;
                }
                StringBuilder sb = new StringBuilder(text);
                // Applying the edits from the last to the first keeps the offsets of the earlier
                // ones valid, since each replacement only shifts text after it.
                for (int i = kept.size() - 1; i >= 0; i--) sb.replace(kept.get(i).start, kept.get(i).end, kept.get(i).text);
                Files.writeString(p, sb.toString(), StandardCharsets.UTF_8);
                changed.add(e.getKey());
            }
        }
        changed.forEach(System.out::println);
        System.err.println("changed " + changed.size() + " files");
    }

    /**
     * Compiles every file together against the classpath and returns the edits found, keyed by
     * each file's name; diagnostics are discarded, so unresolved names do not stop attribution.
     */
    static Map<String, List<Edit>> scan(String cp, List<String> files, List<Row> rows) throws Exception {
        JavaCompiler jc = ToolProvider.getSystemJavaCompiler();
        StandardJavaFileManager fm = jc.getStandardFileManager(null, null, StandardCharsets.UTF_8);
        JavacTask task = (JavacTask) jc.getTask(null, fm, d -> {}, List.of("-proc:none", "-cp", cp, "-encoding", "UTF-8"),
                null, fm.getJavaFileObjectsFromStrings(files));
        Iterable<? extends CompilationUnitTree> units = task.parse();
        // analyze() attributes the trees that parse() returned, which is what lets getElement and
        // getTypeMirror answer for them below.
        task.analyze();
        Trees trees = Trees.instance(task);
        Types types = task.getTypes();
        SourcePositions sp = trees.getSourcePositions();
        Map<String, List<Edit>> out = new LinkedHashMap<>();
        Set<String> owners = new HashSet<>();
        rows.forEach(r -> owners.add(r.owner));
        for (CompilationUnitTree u : units) {
            // Edits are offsets into this text, the same characters javac read, so they line up
            // with the file main rewrites.
            String src = u.getSourceFile().getCharContent(true).toString();
            List<Edit> edits = new ArrayList<>();
            new TreePathScanner<Void, Void>() {
                String text(Tree t) {
                    return src.substring((int) sp.getStartPosition(u, t), (int) sp.getEndPosition(u, t));
                }

                TypeMirror type(Tree t) {
                    return trees.getTypeMirror(new TreePath(getCurrentPath(), t));
                }

                // Only an exact single-type import or java.lang gives the simple name; a type
                // reached through a wildcard import is written qualified.
                String written(TypeElement te) {  // the simple name where java.lang or an import gives it
                    String q = te.getQualifiedName().toString(), simple = te.getSimpleName().toString();
                    boolean imported = u.getImports().stream().anyMatch(i -> i.getQualifiedIdentifier().toString().equals(q));
                    return imported || q.equals("java.lang." + simple) ? simple : q;
                }

                // A member javac could not bind has no element, an OTHER element, or an error
                // type; only those are rewritten, which is why a second run changes nothing.
                boolean unresolved(TreePath p) {
                    Element el = trees.getElement(p);
                    return el == null || el.getKind() == ElementKind.OTHER || el.asType().getKind() == TypeKind.ERROR;
                }

                // Erasure lets a generic receiver such as Foo<Bar> match owner Foo; when several
                // owners fit, the first one in the set's iteration order wins.
                String owner(ExpressionTree receiver) {  // the row owner that the receiver's type is, or extends
                    TypeMirror t = type(receiver);
                    if (t == null || t.getKind() != TypeKind.DECLARED) return null;
                    for (String o : owners) {
                        TypeElement oe = task.getElements().getTypeElement(o);
                        if (oe != null && types.isSubtype(types.erasure(t), types.erasure(oe.asType()))) return o;
                    }
                    return null;
                }

                // The member name ends where the select ends, so for "composer.p" ending at offset
                // 40 the name starts at 39.
                int nameStart(MemberSelectTree ms) {
                    return (int) sp.getEndPosition(u, ms) - ms.getIdentifier().length();
                }

                @Override
                public Void visitMethodInvocation(MethodInvocationTree mi, Void v) {
                    // Only calls with an explicit receiver are looked at; a bare call such as p()
                    // has no receiver type to match an owner.
                    if (mi.getMethodSelect() instanceof MemberSelectTree ms
                            && unresolved(new TreePath(getCurrentPath(), ms))) {
                        String o = owner(ms.getExpression());
                        if (o != null) {
                            for (Row r : rows) {
                                if (!r.owner.equals(o) || !r.name.contentEquals(ms.getIdentifier())) continue;
                                List<? extends ExpressionTree> a = mi.getArguments();
                                // Each argument's source text is trimmed and the texts joined with
                                // "," and compared with the literal list, so "(false)" matches
                                // only a call written with false.
                                if (r.match.startsWith("=")) {
                                    List<String> lit = new ArrayList<>();
                                    a.forEach(x -> lit.add(text(x).trim()));
                                    if (!String.join(",", lit).equals(r.match.substring(1))) continue;
                                } else if (r.match.matches("\\d+")) {
                                    if (a.size() != Integer.parseInt(r.match)) continue;
                                } else continue;
                                // A plain replacement renames only the identifier and keeps the
                                // receiver and the arguments as written.
                                if (!r.java.contains("(")) {
                                    edits.add(new Edit(nameStart(ms), nameStart(ms) + ms.getIdentifier().length(), r.java));
                                    break;
                                }
                                if (!fits(r, a)) continue;
                                String t = r.java;
                                // Substituting from the highest index down keeps "$1" from eating
                                // the start of "$10" before "$10" is replaced.
                                for (int i = a.size() - 1; i >= 0; i--) t = t.replace("$" + i, text(a.get(i)));
                                // The edit runs from the member name to the end of the call, so
                                // the receiver and its dot stay and the name and argument list
                                // become the template.
                                edits.add(new Edit(nameStart(ms), (int) sp.getEndPosition(u, mi), t));
                                break;
                            }
                        }
                    }
                    return super.visitMethodInvocation(mi, v);
                }

                // Each $n in the template, in order of appearance, is paired with the next
                // parameter of the real signature, and that argument's type must be assignable to
                // it; for real "m(int,java.lang.String)" and java "q($1, $0)", argument 1 must fit
                // int and argument 0 must fit String.
                boolean fits(Row r, List<? extends ExpressionTree> a) {  // the permuted arguments take the real parameters
                    String sig = r.real.substring(r.real.indexOf('(') + 1, r.real.length() - 1);
                    String[] params = sig.isEmpty() ? new String[0] : sig.split(",");
                    java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\$(\\d+)").matcher(r.java);
                    int k = 0;
                    while (m.find()) {
                        TypeMirror t = type(a.get(Integer.parseInt(m.group(1))));
                        if (t == null || t.getKind() == TypeKind.ERROR || k >= params.length) return false;
                        String p = params[k++].trim();
                        // Only boolean, int and long are known primitives; any other name must be
                        // a type the compiler finds by qualified name, or the row does not fit.
                        TypeMirror pt = switch (p) {
                            case "boolean" -> types.getPrimitiveType(TypeKind.BOOLEAN);
                            case "int" -> types.getPrimitiveType(TypeKind.INT);
                            case "long" -> types.getPrimitiveType(TypeKind.LONG);
                            default -> task.getElements().getTypeElement(p) == null ? null
                                    : types.erasure(task.getElements().getTypeElement(p).asType());
                        };
                        if (pt == null || !types.isAssignable(t, pt)) return false;
                    }
                    return true;
                }

                @Override
                public Void visitAssignment(AssignmentTree at, Void v) {
                    // The whole assignment is replaced, so "r.f = X" becomes "r.JAVA(X)" with the
                    // receiver's and X's source text kept; a null owner matches no row.
                    if (at.getVariable() instanceof MemberSelectTree ms && unresolved(new TreePath(getCurrentPath(), ms))) {
                        String o = owner(ms.getExpression());
                        for (Row r : rows) {
                            if (r.owner.equals(o) && r.match.equals("set") && r.name.contentEquals(ms.getIdentifier())) {
                                edits.add(new Edit((int) sp.getStartPosition(u, at), (int) sp.getEndPosition(u, at),
                                        text(ms.getExpression()) + "." + r.java + "(" + text(at.getExpression()) + ")"));
                                // Returning without visiting the children keeps edits inside X
                                // from overlapping this one in the same pass.
                                return null;
                            }
                        }
                    }
                    return super.visitAssignment(at, v);
                }

                @Override
                public Void visitMemberSelect(MemberSelectTree ms, Void v) {
                    Tree parent = getCurrentPath().getParentPath().getLeaf();
                    // The method part of a call is left to visitMethodInvocation, so a field row
                    // never renames a call.
                    boolean call = parent instanceof MethodInvocationTree mi && mi.getMethodSelect() == ms;
                    if (!call && unresolved(getCurrentPath())) {
                        String o = owner(ms.getExpression());
                        for (Row r : rows) {
                            if (r.owner.equals(o) && r.match.equals("field") && r.name.contentEquals(ms.getIdentifier())) {
                                edits.add(new Edit(nameStart(ms), nameStart(ms) + ms.getIdentifier().length(), r.java));
                                break;
                            }
                        }
                    }
                    return super.visitMemberSelect(ms, v);
                }

                @Override
                public Void visitVariable(VariableTree vt, Void v) {
                    // Only a type written in the source, which has a start position, can be
                    // replaced.
                    if (vt.getType() != null && vt.getInitializer() instanceof MethodInvocationTree mi
                            && sp.getStartPosition(u, vt.getType()) >= 0) {
                        // This is the element of the initializer's method, so a call javac could
                        // not resolve yields nothing here.
                        Element el = trees.getElement(new TreePath(new TreePath(getCurrentPath(), mi), mi.getMethodSelect()));
                        TypeMirror declared = type(vt.getType());
                        // The method's type must have a name starting with an owner's name, and
                        // its declared return type must be one the variable's type is missing,
                        // erroneous or cannot take; then the variable's type text becomes the
                        // return type's name as written() gives it.
                        if (el instanceof ExecutableElement ee && ee.getEnclosingElement() instanceof TypeElement te
                                && owners.stream().anyMatch(o -> te.getQualifiedName().toString().startsWith(o))
                                && ee.getReturnType().getKind() == TypeKind.DECLARED
                                && (declared == null || declared.getKind() == TypeKind.ERROR
                                    || !types.isAssignable(types.erasure(ee.getReturnType()), types.erasure(declared)))) {
                            edits.add(new Edit((int) sp.getStartPosition(u, vt.getType()), (int) sp.getEndPosition(u, vt.getType()),
                                    written((TypeElement) types.asElement(ee.getReturnType()))));
                        }
                    }
                    return super.visitVariable(vt, v);
                }
            }.scan(u, null);
            if (!edits.isEmpty()) out.put(u.getSourceFile().getName(), edits);
        }
        return out;
    }
}
