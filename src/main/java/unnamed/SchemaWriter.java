/*
 * Singleton ResultTransformer whose class initialization registers a chain of MessageType class
 * maps with the Registrar. encode receives an EncodedMessage value and an EncoderContext.
 */
package unnamed;

import java.io.IOException;

public final class SchemaWriter
implements ResultTransformer {
    public static final SchemaWriter INSTANCE = new SchemaWriter();

    static {
        // Innermost first: the map holding Factory(1) is tagged 2 and wrapped in a new class map,
        // that map is tagged 3, and so on up to tag 6. Only the outermost map is registered.
        Registrar.register(TypeMapUtils.newClassMap(MessageType.class, Binding.withTag(TypeMapUtils.newClassMap(MessageType.class, Binding.withTag(TypeMapUtils.newClassMap(MessageType.class, Binding.withTag(TypeMapUtils.newClassMap(MessageType.class, Binding.withTag(TypeMapUtils.newClassMap(MessageType.class, Binding.withTag(TypeMapUtils.newClassMap(MessageType.class, new Factory(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        EncodedMessage message = (EncodedMessage)value;
        EncoderContext encoderContext = (EncoderContext)context;
        throw null;
    }
}
