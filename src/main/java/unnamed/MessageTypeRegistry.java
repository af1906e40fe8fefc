/*
 * When the class loads, registers a nested class map for MessageType with the Registrar; INSTANCE
 * is the shared transformer object.
 */
package unnamed;

import java.io.IOException;

public final class MessageTypeRegistry implements ResultTransformer {
    public static final MessageTypeRegistry INSTANCE = new MessageTypeRegistry();

    static {
        Class<MessageType> classKey = MessageType.class;
        Class<MessageType> classKey1 = MessageType.class;
        Class<MessageType> classKey2 = MessageType.class;
        Class<MessageType> classKey3 = MessageType.class;
        Class<MessageType> classKey4 = MessageType.class;
        Class<MessageType> classKey5 = MessageType.class;
        // Built from the inside out: the innermost map holds Factory(1), and each outer level
        // wraps the previous map in Binding.bind with the numbers 2 up to 7, giving seven levels,
        // all keyed by MessageType.
        Registrar.register(TypeMapUtils.newClassMap(MessageType.class, Binding.bind(TypeMapUtils.newClassMap(classKey5, Binding.bind(TypeMapUtils.newClassMap(classKey4, Binding.bind(TypeMapUtils.newClassMap(classKey3, Binding.bind(TypeMapUtils.newClassMap(classKey2, Binding.bind(TypeMapUtils.newClassMap(classKey1, Binding.bind(TypeMapUtils.newClassMap(classKey, new Factory(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    public MessageTypeRegistry() {
    }

    @Override
    public final void write(Object object, Object object2) throws IOException {
        MessageValue messageValue = (MessageValue)object;
        DataWriter writer = (DataWriter)object2;
        throw null;
    }
}
