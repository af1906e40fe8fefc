/*
 * Registers a nested chain of FeatureFlag entries with Registrar when the class first loads, and
 * exposes one shared instance as a ResultTransformer.
 */
package unnamed;

import java.io.IOException;

public final class ConstantSerializer implements ResultTransformer {

    public static final ConstantSerializer INSTANCE = new ConstantSerializer();

    static {
        Class<FeatureFlag> cls = FeatureFlag.class;
        // The chain is built inside out: IntHolder(1) sits in the innermost entry, which
        // ArgumentAdapter.at wraps with 2 and then with 3.
        Registrar.register(ClassRegistry2.entry(FeatureFlag.class, ArgumentAdapter.at(ClassRegistry2.entry(FeatureFlag.class, ArgumentAdapter.at(ClassRegistry2.entry(FeatureFlag.class, new IntHolder(1)), 2)), 3)));
    }

    @Override
    public final void transform(Object obj, Object obj2) throws IOException {
        EncodedValue encodedValue = (EncodedValue) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        throw null;
    }
}
