/*
 * Singleton Serializer2 whose class initialization registers, with Registry, a binding for
 * MessageType built from nested ClassBinding and TagBinding calls.
 */
package unnamed;

import java.io.IOException;

public final class MessageTypeSerializer implements Serializer2 {
    public static final MessageTypeSerializer INSTANCE = new MessageTypeSerializer();

    static {
        Class<MessageType> type = MessageType.class;
        // Runs once when the class loads, after INSTANCE is assigned, because static initializers
        // run in textual order.
        Registry.a(ClassBinding.a(MessageType.class, TagBinding.a(ClassBinding.a(type, new Factory(1)), 2)));
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        MessagePayload payload = (MessagePayload) obj;
        DataWriter dataWriter = (DataWriter) obj2;
        throw null;
    }
}
