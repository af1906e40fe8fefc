/*
 * Singleton result transformer whose class initializer performs a one-time registration with the
 * registrar. Its write method casts the first argument to a holder and the second to a value
 * writer, so wrong argument types fail with ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class MessageWriter3 implements ResultTransformer {
    public static final MessageWriter3 INSTANCE = new MessageWriter3();

    static {
        // Registers four nested FeatureFlag entries. The innermost wraps IntHolder(1), and each
        // outer level adds an adapter tagged 2, 3 and then 4.
        Registrar.register(ClassRegistry2.of(FeatureFlag.class, ArgumentAdapter.with(ClassRegistry2.of(FeatureFlag.class, ArgumentAdapter.with(ClassRegistry2.of(FeatureFlag.class, ArgumentAdapter.with(ClassRegistry2.of(FeatureFlag.class, new IntHolder(1)), 2)), 3)), 4)));
    }

    @Override
    public final void write(Object obj, Object target) throws IOException {
        PlaceholderHolder holder = (PlaceholderHolder) obj;
        ValueWriter valueWriter = (ValueWriter) target;
        throw null;
    }

}
