/*
 * Singleton encoder whose static initializer registers a nested set of TagAnnotation bindings with
 * Registrar when the class loads.
 */
package unnamed;

import java.io.IOException;

public final class RecordEncoder implements ResultTransformer {
    public static final RecordEncoder INSTANCE;

    static {
        RecordEncoder recordEncoder = new RecordEncoder();
        INSTANCE = recordEncoder;
        // The set is built inside out. A Factory(1) entry keyed by TagAnnotation is bound with 2
        // and keyed again, then bound with 3 and with 4 the same way, before registration.
        Registrar.register(TypeMapUtils.put(TagAnnotation.class, Binding.bind(TypeMapUtils.put(TagAnnotation.class, Binding.bind(TypeMapUtils.put(TagAnnotation.class, Binding.bind(TypeMapUtils.put(TagAnnotation.class, new Factory(1)), 2)), 3)), 4)));
    }

    @Override // unnamed.ResultTransformer
    public final void encode(Object obj, Object obj2) throws IOException {
        EncodedRecord encodedRecord = (EncodedRecord) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        throw null;
    }
}
