/*
 * Singleton encoder whose static initializer registers a class map for MessageType with the
 * registrar when the class loads.
 */
package unnamed;

import java.io.IOException;

public final class MessageTypeEncoder implements ResultTransformer {
    public static final MessageTypeEncoder INSTANCE = new MessageTypeEncoder();

    static {
        Class<MessageType> cls = MessageType.class;
        // This runs once per class load, after INSTANCE is created, since field initializers above
        // it run first.
        Registrar.register(TypeMapUtils.newClassMap(MessageType.class, Binding.bind(TypeMapUtils.newClassMap(cls, new Factory(1)), 2)));
    }

    @Override // unnamed.ResultTransformer
    public final void encode(Object obj, Object obj2) throws IOException {
        MessageValue messageValue = (MessageValue) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        throw null;
    }
}
