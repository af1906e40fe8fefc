/*
 * Singleton ResultTransformer for MessageValue objects; loading the class creates INSTANCE and
 * registers a MessageType-keyed map whose value is a further MessageType map to Factory(1),
 * wrapped by Binding.wrap with 2.
 */
package unnamed;

import java.io.IOException;

public final class ItemWriter implements ResultTransformer {
    public static final ItemWriter INSTANCE;

    static {
        ItemWriter writer = new ItemWriter();
        INSTANCE = writer;

        Class<MessageType> messageTypeClass = MessageType.class;

        Registrar.register(TypeMapUtils.newClassMap(
                MessageType.class,
                Binding.wrap(TypeMapUtils.newClassMap(messageTypeClass, new Factory(1)), 2)
        ));
    }

    @Override
    public final void write(final Object obj, final Object obj2) throws IOException {
        MessageValue mv = (MessageValue) obj;
        ValueWriter w = (ValueWriter) obj2;

        throw null;
    }
}
