/*
 * Singleton writer for UnusableValue. Loading the class first creates INSTANCE and then registers
 * a FeatureFlag mapping with an IntHolder of 1. Every transform call ends in an exception.
 */
package unnamed;

import java.io.IOException;

public final class MessageWriter4 implements ResultTransformer {
    public static final MessageWriter4 INSTANCE = new MessageWriter4();

    static {
        Registrar.register(ClassRegistry2.create(FeatureFlag.class, new IntHolder(1)));
    }

    @Override
    public final void transform(final Object value, final Object writer) throws IOException {
        // The casts run first, so a wrong argument type fails with ClassCastException before the
        // throw is reached.
        final UnusableValue unusableValue = (UnusableValue) value;
        final ValueWriter valueWriter = (ValueWriter) writer;
        // Always fails: no encoding is provided for this type.
        throw null;
    }
}
