/*
 * Registers, once when the class is initialized, a five-level nested class map built for
 * MessageType, and exposes one shared INSTANCE as its ResultTransformer.
 */
package unnamed;

import java.io.IOException;

public final class ClassRegistryInitializer implements ResultTransformer {
    public static final ClassRegistryInitializer INSTANCE = new ClassRegistryInitializer();

    @Override
    public final void write(Object instance, Object context) throws IOException {
        EncodableRecord record = (EncodableRecord) instance;
        ValueWriter valueWriter = (ValueWriter) context;
        throw null;
    }

    static {
        Class<MessageType> firstType = MessageType.class;
        Class<MessageType> secondType = MessageType.class;
        Class<MessageType> thirdType = MessageType.class;
        Class<MessageType> fourthType = MessageType.class;
        // The innermost map wraps Factory(1), and each enclosing newClassMap wraps the previous
        // map in TaggedValue.of with tag 2, 3, 4 and then 5, so tag 5 sits outermost.
        Registrar.register(TypeMapUtils.newClassMap(MessageType.class,
                TaggedValue.of(TypeMapUtils.newClassMap(fourthType, TaggedValue.of(TypeMapUtils.newClassMap(thirdType, TaggedValue.of(TypeMapUtils.newClassMap(secondType, TaggedValue.of(TypeMapUtils.newClassMap(firstType, new Factory(1)), 2)), 3)), 4)), 5)));
    }
}
