/*
 * Exposes a shared INSTANCE of a ResultTransformer whose class initializer registers one nested
 * MessageType class map with Registrar. The write method casts its two arguments to a message
 * target and a value writer.
 */
package unnamed;

import java.io.IOException;

public final class Hg20Codec2 implements ResultTransformer {
    public static final Hg20Codec2 INSTANCE = new Hg20Codec2();

    static {
        // The maps nest from the inside out. The innermost maps MessageType to Factory(1), and
        // each enclosing level wraps the map below it with Binding.of and the next number, from 2
        // at the deepest to 15 at the outermost. Registrar therefore receives a single map fifteen
        // levels deep.
        Registrar.register(
                TypeMapUtils.newClassMap(MessageType.class, Binding.of(
                TypeMapUtils.newClassMap(MessageType.class, Binding.of(
                TypeMapUtils.newClassMap(MessageType.class, Binding.of(
                TypeMapUtils.newClassMap(MessageType.class, Binding.of(
                TypeMapUtils.newClassMap(MessageType.class, Binding.of(
                TypeMapUtils.newClassMap(MessageType.class, Binding.of(
                TypeMapUtils.newClassMap(MessageType.class, Binding.of(
                TypeMapUtils.newClassMap(MessageType.class, Binding.of(
                TypeMapUtils.newClassMap(MessageType.class, Binding.of(
                TypeMapUtils.newClassMap(MessageType.class, Binding.of(
                TypeMapUtils.newClassMap(MessageType.class, Binding.of(
                TypeMapUtils.newClassMap(MessageType.class, Binding.of(
                TypeMapUtils.newClassMap(MessageType.class, Binding.of(
                TypeMapUtils.newClassMap(MessageType.class, Binding.of(
                TypeMapUtils.newClassMap(MessageType.class, new Factory(1)),
                2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)), 12)), 13)), 14)), 15)));
    }

    @Override
    public final void write(Object obj, Object obj2) throws IOException {
        MessageTarget target = (MessageTarget) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        throw null;
    }
}
