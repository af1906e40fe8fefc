/*
 * Singleton holder whose class initializer registers one nested class map for MessageType with the
 * Registrar.
 */
package unnamed;

import java.io.IOException;

public final class TypeRegistrarB implements ResultTransformer {
    public static final TypeRegistrarB INSTANCE;

    static {
        TypeRegistrarB typeRegistrarB = new TypeRegistrarB();
        INSTANCE = typeRegistrarB;
        // INSTANCE is assigned first. The map is built inside out: seven MessageType layers, the
        // innermost from Factory(1), and each outer layer bound with the next number from 2 to 7.
        Registrar.register(TypeMapUtils.newClassMap(MessageType.class, Binding.bind(TypeMapUtils.newClassMap(MessageType.class, Binding.bind(TypeMapUtils.newClassMap(MessageType.class, Binding.bind(TypeMapUtils.newClassMap(MessageType.class, Binding.bind(TypeMapUtils.newClassMap(MessageType.class, Binding.bind(TypeMapUtils.newClassMap(MessageType.class, Binding.bind(TypeMapUtils.newClassMap(MessageType.class, new Factory(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        Node2 node2 = (Node2) value;
        ValueWriter valueWriter = (ValueWriter) context;
        throw null;
    }
}
