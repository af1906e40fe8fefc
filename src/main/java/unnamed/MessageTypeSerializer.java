/*
 * Singleton ResultTransformer. Its static initializer registers one MessageType entry with
 * Registrar, built from six nested TypeMapUtils.entry calls: the innermost wraps new Factory(1),
 * and each outer one binds the previous entry with 2 through 6.
 */
package unnamed;

import java.io.IOException;

public final class MessageTypeSerializer implements ResultTransformer {
    public static final MessageTypeSerializer INSTANCE = new MessageTypeSerializer();

    @Override
    public final void encode(Object input, Object output) throws IOException {
        Payload payload = (Payload) input;
        ValueWriter writer = (ValueWriter) output;
        throw null;
    }

    static {
        Registrar.register(TypeMapUtils.entry(MessageType.class, Binding.bind(TypeMapUtils.entry(MessageType.class, Binding.bind(TypeMapUtils.entry(MessageType.class, Binding.bind(TypeMapUtils.entry(MessageType.class, Binding.bind(TypeMapUtils.entry(MessageType.class, Binding.bind(TypeMapUtils.entry(MessageType.class, new Factory(1)), 2)), 3)), 4)), 5)), 6)));
    }
}
