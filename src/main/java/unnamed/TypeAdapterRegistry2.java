/*
 * Registers a nested chain of MessageType class maps with the Registrar once, when the class is
 * initialized, and exposes one shared INSTANCE as a ResultTransformer.
 */
package unnamed;

import java.io.IOException;

public final class TypeAdapterRegistry2 implements ResultTransformer {
    /**
     * Created before the static block runs, since static initializers run in text order.
     */
    public static final TypeAdapterRegistry2 INSTANCE = new TypeAdapterRegistry2();

    static {
        // The chain is built inside out. The innermost map holds Factory(1), and each enclosing
        // level wraps the map below it with Binding.create, numbered from 2 at the innermost wrap
        // to 6 at the outermost, for six nested maps in all. Registrar.register receives only the
        // outermost map.
        Registrar.register(
                ClassKey.newClassMap(
                        MessageType.class,
                        Binding.create(
                                ClassKey.newClassMap(
                                        MessageType.class,
                                        Binding.create(
                                                ClassKey.newClassMap(
                                                        MessageType.class,
                                                        Binding.create(
                                                                ClassKey.newClassMap(
                                                                        MessageType.class,
                                                                        Binding.create(
                                                                                ClassKey.newClassMap(
                                                                                        MessageType.class,
                                                                                        Binding.create(
                                                                                                ClassKey.newClassMap(
                                                                                                        MessageType.class,
                                                                                                        new Factory(1)),
                                                                                                2)),
                                                                                3)),
                                                                4)),
                                                5)),
                                6)));
    }

    @Override
    public final void write(Object value, Object writer) throws IOException {
        SerializableValue event = (SerializableValue) value;
        ValueWriter out = (ValueWriter) writer;
        throw null;
    }
}
