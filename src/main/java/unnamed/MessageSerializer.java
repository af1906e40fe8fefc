/*
 * Singleton ResultTransformer for SerializedMessage values written to a ValueWriter. When the
 * class loads, its static initializer builds nested class maps keyed by MessageType, wraps each
 * one in a Binding, and registers the outermost map with Registrar.
 */
package unnamed;

import java.io.IOException;

public final class MessageSerializer implements ResultTransformer {
    public static final MessageSerializer INSTANCE = new MessageSerializer();

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        SerializedMessage value = (SerializedMessage) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        throw null;
    }

    static {
        Class<MessageType> cls = MessageType.class;
        Class<MessageType> cls2 = MessageType.class;
        Class<MessageType> cls3 = MessageType.class;
        Registrar.a(TypeMapUtils.newClassMap(MessageType.class, Binding.a(TypeMapUtils.newClassMap(cls3, Binding.a(TypeMapUtils.newClassMap(cls2, Binding.a(TypeMapUtils.newClassMap(cls, new Factory(1)), 2)), 3)), 4)));
    }
}
