/*
 * Turns a string into a document tree. The input is split into lines, and each line goes through a
 * fresh ParserState. The resulting blocks then get an inline parser, and the finished document
 * passes through the post-processors in list order. ParserOptions collects parsers, renderers,
 * styles and known types, and ParserExtension instances add to them through applyExtensions before
 * the options reach the DocumentParser constructor. The constructor keeps the options' styles and
 * renderers lists themselves, so later edits to those lists also change this parser.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class DocumentParser {
    public final ArrayList preProcessors;
    public final EmptyWidgetMarker context;
    public final ArrayList postProcessors;
    public final ArrayList plugins;

    public interface ParserExtension extends pyf {
        void extend(ParserOptions parserOptions);
    }

    public static final class ParserOptions {
        public final ArrayList parsers = new ArrayList();
        public final ArrayList renderers = new ArrayList();
        public final ArrayList styles = new ArrayList();
        /**
         * knownTypes is the same set object as ParserState.p, not a copy, so an addition to one
         * shows in the other.
         */
        public final LinkedHashSet knownTypes;

        public ParserOptions() {
            LinkedHashSet linkedHashSet = ParserState.p;
            this.knownTypes = linkedHashSet;
        }

        /**
         * Null is reported through ErrorReporter2.c, and items that are not a ParserExtension are
         * skipped without notice.
         */
        public final void applyExtensions(Iterable iterable) {
            if (iterable == null) {
                ErrorReporter2.c("extensions must not be null");
                return;
            }
            for (pyf extension : (Iterable<pyf>) iterable) {
                if (extension instanceof ParserExtension) {
                    ((ParserExtension) extension).extend(this);
                }
            }
        }
    }

    public DocumentParser(ParserOptions parserOptions) {
        ArrayList parsers = parserOptions.parsers;
        Set set = parserOptions.knownTypes;
        LinkedHashSet p = ParserState.p;
        // Pre-processors are the option parsers first, then one entry from ParserState.q for each
        // known type, in the set's insertion order.
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(parsers);
        Iterator it = set.iterator();
        while (it.hasNext()) {
            Class cls = (Class) it.next();
            arrayList.add(ParserState.q.get(cls));
        }
        this.preProcessors = arrayList;
        this.context = new EmptyWidgetMarker();
        this.postProcessors = parserOptions.styles;
        this.plugins = parserOptions.renderers;
        v4j inlineContext = new v4j(this.plugins, Collections.EMPTY_MAP);
        new x4j(inlineContext);
    }

    public final hdm parse(String str) {
        Object marker;
        // A null input is reported through ErrorReporter2.c and yields null rather than a
        // document.
        if (str == null) {
            ErrorReporter2.c("input must not be null");
            return null;
        }
        Object blockTypes = ParserState.p;
        EmptyWidgetMarker context = this.context;
        ArrayList plugins = this.plugins;
        ArrayList arrayList = this.preProcessors;
        ParserState parserState = new ParserState(arrayList, context, plugins);
        int i = 0;
        while (true) {
            int length = str.length();
            int i2 = i;
            // Find the next line break, or -1 if none remains
            while (true) {
                marker = parserState.j;
                if (i2 >= length) {
                    i2 = -1;
                    break;
                }
                char charAt = str.charAt(i2);
                if (charAt == '\r' || charAt == '\n') {
                    break;
                }
                i2++;
            }
            // A break was found, so the text before it is one line. "\r\n" counts as a single
            // break: "a\r\nb" feeds "a" and resumes at "b", while "a\n\rb" feeds "a", then an
            // empty line, then "b".
            if (i2 != -1) {
                parserState.i(str.substring(i, i2));
                int i3 = i2 + 1;
                if (i3 < str.length() && str.charAt(i2) == '\r' && str.charAt(i3) == '\n') {
                    i3 = i2 + 2;
                }
                i = i3;
            } else {
                // No break remains, so the rest is fed as a last line only if text is left. "a\n"
                // yields just "a", "abc" yields "abc", and an empty input yields no lines.
                if (str.length() > 0 && (i == 0 || i < str.length())) {
                    parserState.i(str.substring(i));
                }
                // Runs once after the last line, before inline parsing reads parserState.k and
                // parserState.m.
                parserState.f(parserState.n);
                List list = parserState.k;
                LinkedHashMap linkedHashMap = parserState.m;
                v4j inlineContext = new v4j(list, linkedHashMap);
                ((EmptyWidgetMarker) marker).getClass();
                x4j inlineParser = new x4j(inlineContext);
                Iterator it = parserState.o.iterator();
                while (it.hasNext()) {
                    ((BlockBase) it.next()).b(inlineParser);
                }
                // The document starts as parserState.l.a, and each post-processor in turn replaces
                // it with its own result.
                hdm document = parserState.l.a;
                Iterator it2 = this.postProcessors.iterator();
                while (it2.hasNext()) {
                    document = ((gqp) it2.next()).a(document);
                }
                return document;
            }
        }
    }
}
