/*
 * Singleton ResultTransformer. Its class initializer builds a nested type binding for MessageType
 * and registers it with FieldRegistry, so registration happens once, when the class is first
 * loaded.
 */
package unnamed;

import java.io.IOException;

public final class ModelSerializer implements ResultTransformer {
    public static final ModelSerializer INSTANCE = new ModelSerializer();

    static {
        // The nesting runs inside out: Factory(1) sits innermost under tag 2, and tag 5 wraps the
        // rest before the outer bind.
        Class<MessageType> type = MessageType.class;
        Class<MessageType> type1 = MessageType.class;
        Class<MessageType> type2 = MessageType.class;
        Class<MessageType> type3 = MessageType.class;
        // Binds the message type under tags 1 to 5 and registers the result.
        FieldRegistry.register(TypeBinding.bind(MessageType.class,
                TagBinding.withTag(TypeBinding.bind(type3, TagBinding.withTag(TypeBinding.bind(type2, TagBinding.withTag(TypeBinding.bind(type1, TagBinding.withTag(TypeBinding.bind(type, new Factory(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void serialize(Object payload, Object stream) throws IOException {
        MessageData message = (MessageData) payload;
        ValueWriter writer = (ValueWriter) stream;

        throw null;
    }
}
