/*
 * Singleton encoder for om40 values. When the class is first initialized, it registers with
 * Registrar a class map for MessageType. That map is built by nesting TypeMapUtils.newClassMap and
 * Binding.a with the arguments 1, 2 and 3.
 */
package unnamed;

import java.io.IOException;

public final class SerializerTwo implements ResultTransformer {
    public static final SerializerTwo instance;

    static {
        instance = new SerializerTwo();
        Class<MessageType> cls = MessageType.class;
        // Registration happens once, when the class is initialized, so it runs the first time
        // `instance` is accessed.
        Registrar.a(TypeMapUtils.newClassMap(cls, Binding.a(TypeMapUtils.newClassMap(cls, Binding.a(TypeMapUtils.newClassMap(cls, new ie20(1)), 2)), 3)));
    }

    // Checks the argument types, then always fails.
    @Override // unnamed.ResultTransformer
    public final void encode(Object obj, Object obj2) throws IOException {
        om40 value = (om40) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        throw null;
    }
}
