/*
 * Shared singleton encoder taking a FeatureFlagValue and a ValueWriter; loading the class also
 * registers a ProtoField descriptor.
 */
package unnamed;

import java.io.IOException;

public final class StreamEncoder implements ResultTransformer {
    public static final StreamEncoder INSTANCE;

    static {
        StreamEncoder streamEncoder = new StreamEncoder();
        INSTANCE = streamEncoder;
        Class<ProtoField> fieldClass = ProtoField.class;
        // Registers the descriptor built from ProtoFieldTag(1) and the value 2 once, when the
        // class first loads.
        FieldDescriptors.register(FieldProperties.of(ProtoField.class, IndexedFields.of(FieldProperties.of(fieldClass, new ProtoFieldTag(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        FeatureFlagValue value = (FeatureFlagValue) obj;
        ValueWriter writer = (ValueWriter) obj2;
        throw null;
    }
}
