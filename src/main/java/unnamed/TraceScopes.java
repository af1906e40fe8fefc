package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class for building scopes of execution.
 */
public class TraceScopes {

    /**
     * Instances come only from the static factories.
     */
    private TraceScopes() {
    }

    /**
     * Create a scope builder from a string.
     * @param spanName name of the scope.
     * @return a builder.
     */
    public static Scope2 of(String spanName) {
        // Each factory changes Tracer at once, so the returned scope must be closed, for example
        // with try-with-resources. Otherwise sections stay open and attributes stay changed.
        final Scope2 ctx = new Scope2();
        ctx.push(spanName);
        return ctx;
    }

    /**
     * Create a scope builder from a formatted string.
     * @param spanNameFormat name of the scope in a
     *  {@link java.util.Formatter format}.
     * @param args optional parameters of what has been specified in the format.
     * @return a builder.
     */
    public static Scope2 ofFormat(String spanNameFormat, Object ... args) {
        final Scope2 ctx = new Scope2();
        ctx.pushFormat(spanNameFormat, args);
        return ctx;
    }

    /**
     * Create a scope builder from a list of string names.
     * @param spanNames names of the scopes.
     * @return a builder.
     */
    public static Scope2 ofList(List<String> spanNames) {
        final Scope2 ctx = new Scope2();
        ctx.pushAll(spanNames);
        return ctx;
    }

    /**
     * Create a scope builder with a single attribute.
     * @param k the attribute key.
     * @param v the attribute value.
     * @return a builder.
     */
    public static Scope2 ofPair(String k, String v) {
        final Scope2 ctx = new Scope2();
        ctx.putAttribute(k, v);
        return ctx;
    }

    /**
     * Create a scope builder with attributes extracted from a map.
     * @param attributes the attribute map.
     * @return a builder.
     */
    public static Scope2 ofMap(Map<String, String> attributes) {
        final Scope2 ctx = new Scope2();
        ctx.putAttributes(attributes);
        return ctx;
    }

    /**
     * Handler for a scope that includes a name and zero or more attributes defined.
     */
    public static class Scope2 implements AutoCloseable {
        /**
         * Counts the sections this scope began. close ends exactly this many.
         */
        private int depth = 0;
        /**
         * Maps each touched key to its value before this scope first changed it. A null value
         * means the key is removed on close.
         */
        private final Map<String, String> attributes = new HashMap<>();

        private Scope2() {
            // hide default constructor
        }

        // Restores the attribute values that were in place before this scope changed them:
        // keys that had no value before are removed, the others are set back.
        private void flushAttributes() {
            final Map<String, String> put = new HashMap<>(attributes.size());

            final List<String> removeIfNull = new ArrayList<>(attributes.size());

            for (Map.Entry<String, String> entry : attributes.entrySet()) {
                final String key = entry.getKey();
                final String value = entry.getValue();

                if (value == null) {
                    removeIfNull.add(key);
                } else {
                    put.put(key, value);
                }
            }

            // Each Tracer call is skipped when it has nothing to do.
            if (!put.isEmpty()) {
                Tracer.putAttributes(put);
            }

            if (!removeIfNull.isEmpty()) {
                Tracer.removeAttributes(removeIfNull);
            }
        }

        private void popAll() {
            for (int i = 0; i < depth; i++) {
                Tracer.endSection();
            }

            // Reset, so a second close ends no more sections.
            depth = 0;
        }

        /**
         * Ends every section this scope opened and restores the previous attributes.
         */
        @Override
        public final void close() {
            // Sections end first, then attributes are restored.
            popAll();
            flushAttributes();
        }

        /**
         * Create a new scope.
         * @param spanName name of the scope.
         * @return the builder instance to continue chaining operations.
         */
        public final Scope2 push(String spanName) {
            Tracer.beginSection(spanName);
            // Counted only after beginSection returns, so a throwing begin is never ended later.
            depth++;
            return this;
        }

        /**
         * Create a scope with a formatted string.
         * @param spanNameFormat name of the scope in a
         *  {@link java.util.Formatter format}.
         * @param args optional parameters of what has been specified in the format.
         * @return the builder instance to continue chaining operations.
         */
        public final Scope2 pushFormat(String spanNameFormat, Object[] args) {
            Tracer.beginSectionFormat(spanNameFormat, args);
            depth++;
            return this;
        }

        /**
         * Create sub-scopes from a collection of strings, in the order that they
         * appear in the collection.
         * @param spanNames the list of sub-scope names.
         * @return the builder instance to continue chaining operations.
         */
        public final Scope2 pushAll(List<String> spanNames) {
            // Pushed in list order. An empty list pushes nothing.
            for (String spanName : spanNames) {
                this.push(spanName);
            }

            return this;
        }

        /**
         * Attach a single attribute to the scope.
         * @param k the key of the attribute.
         * @param v the attribute value.
         * @return the builder instance to continue chaining operations.
         */
        public final Scope2 putAttribute(String k, String v) {
            // Only the first earlier value is kept. For example, if "a" was "x" and is set to "y"
            // and then "z", close restores "x".
            if (!attributes.containsKey(k)) {
                attributes.put(k, Tracer.getAttribute(k));
            }

            Tracer.putAttribute(k, v);
            return this;
        }

        /**
         * Attach multiple attributes to the scope.
         * @param attributes the map of attributes to attach to the scope.
         * @return the builder instance to continue chaining operations.
         */
        public final Scope2 putAttributes(Map<String, String> attributes) {
            // values in place before the new attributes are set
            final Map<String, String> nameAndValues = Tracer.getAttributes();

            // The snapshot must be taken before this call. Otherwise the new values would be
            // recorded as the old ones.
            Tracer.putAttributes(attributes);

            // remember the earlier value of each newly touched key so close() can restore it
            for (String k : attributes.keySet()) {
                // Keys this scope already touched keep their first recorded value.
                if (!this.attributes.containsKey(k)) {
                    this.attributes.put(k, nameAndValues.get(k));
                }
            }

            return this;
        }
    }
}
