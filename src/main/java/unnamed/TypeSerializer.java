/*
 * Shared serializer whose static initializer registers with Registrar, once per class
 * initialization, an entry built from Action.class through ClassRegistry2 and
 * ArgumentAdapter.withOption with option 2 around FirController(1). write takes an EncodedValue
 * and a ValueWriter.
 */
package unnamed;

import java.io.IOException;

public final class TypeSerializer implements ResultTransformer {
    public static final TypeSerializer INSTANCE = new TypeSerializer();

    static {
        Registrar.register(ClassRegistry2.forClass(Action.class, ArgumentAdapter.withOption(ClassRegistry2.forClass(Action.class, new FirController(1)), 2)));
    }

    @Override
    public final void write(Object value, Object output) throws IOException {
        // Arguments of other types throw ClassCastException at these casts, before the throw below
        // is reached.
        EncodedValue encodedValue = (EncodedValue) value;
        ValueWriter valueWriter = (ValueWriter) output;
        // Always fails with a NullPointerException.
        throw null;
    }
}
