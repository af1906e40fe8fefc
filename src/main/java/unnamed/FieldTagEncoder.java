/*
 * Singleton encoder for EqualityStubOne values into a ValueWriter; loading the class also
 * registers a six-level descriptor for FieldTag.
 */
package unnamed;

import java.io.IOException;

public final class FieldTagEncoder implements ResultTransformer {
    public static final FieldTagEncoder INSTANCE = new FieldTagEncoder();

    static {
        // The descriptor is built from the inside out: the innermost level carries
        // VarIntEncoder(1) and each outer level binds the next number, from 2 up to 6, so the
        // outermost binding uses 6.
        Registrar.register(DescriptorFactory.of(FieldTag.class, FieldBinder.bind(DescriptorFactory.of(FieldTag.class, FieldBinder.bind(DescriptorFactory.of(FieldTag.class, FieldBinder.bind(DescriptorFactory.of(FieldTag.class, FieldBinder.bind(DescriptorFactory.of(FieldTag.class, FieldBinder.bind(DescriptorFactory.of(FieldTag.class, new VarIntEncoder(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        EqualityStubOne equalityStubOne = (EqualityStubOne) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        throw null;
    }
}
