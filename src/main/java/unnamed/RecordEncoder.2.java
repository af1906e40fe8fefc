/*
 * Singleton ResultTransformer for MessageRecord values. Its static block registers a MessageType
 * class map nested three deep. It is built from the inside out: a Factory in the innermost map,
 * then Bindings tagged 2 and then 3.
 */
package unnamed;

import java.io.IOException;

public final class RecordEncoder implements ResultTransformer {
    public static final RecordEncoder INSTANCE = new RecordEncoder();

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        MessageRecord messageRecord = (MessageRecord) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        throw null;
    }

    static {
        Class<MessageType> messageType = MessageType.class;
        Class<MessageType> innerMessageType = MessageType.class;
        Registrar.register(TypeMapUtils.newClassMap(MessageType.class,
                Binding.of(TypeMapUtils.newClassMap(innerMessageType,
                        Binding.of(TypeMapUtils.newClassMap(messageType, new Factory(1)), 2)), 3)));
    }
}
