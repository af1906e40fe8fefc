/*
 * Singleton serializer whose class initializer registers a MessageType factory in Registry.
 */
package unnamed;

import java.io.IOException;

public final class MessageEncoder implements Serializer2 {
    public static final MessageEncoder INSTANCE = new MessageEncoder();

    static {
        // Runs once, when the class is initialized, after INSTANCE has been created.
        Registry.register(TypeMapUtils.newClassMap(MessageType.class, new MessageTypeFactory(1)));
    }

    @Override
    public final void encode(Object value, Object dataOutput) throws IOException {
        OuterClassMessage outerClassMessage = (OuterClassMessage) value;
        DataWriter writer = (DataWriter) dataOutput;
        throw null;
    }
}
