/*
 * Shared serializer instance whose class setup registers a MessageType class map with Registrar.
 * Its write casts the holder and the ValueWriter, then throws without writing anything.
 */
package unnamed;

import java.io.IOException;

public final class MessageSerializer3 implements ResultTransformer {
    public static final MessageSerializer3 INSTANCE;

    static {
        MessageSerializer3 messageSerializer3 = new MessageSerializer3();
        INSTANCE = messageSerializer3;
        Registrar.register(TypeMapUtils.newClassMap(MessageType.class, Binding.bind(TypeMapUtils.newClassMap(MessageType.class, new Factory(1)), 2)));
    }

    @Override
    public final void write(Object unusedHolder2, Object serializer) throws IOException {
        UnusedHolder2 unusedHolder22 = (UnusedHolder2) unusedHolder2;
        ValueWriter valueWriter = (ValueWriter) serializer;
        throw null;
    }
}
