/*
 * Provides a single shared instance, created when the class is first loaded. That same load also
 * registers one nested binding built around FeatureFlag.
 */
package unnamed;

import java.io.IOException;

public final class RecordSerializer2 implements ResultTransformer {

    public static final RecordSerializer2 INSTANCE;

    static {
        RecordSerializer2 recordSerializer2 = new RecordSerializer2();
        INSTANCE = recordSerializer2;
        // Built inside out: FeatureFlag is bound to IntHolder(1), wrapped with index 2, bound
        // again, wrapped with index 3, bound again, wrapped with index 4, bound once more and then
        // registered.
        Registrar.register(ClassRegistry2.bind(FeatureFlag.class, ArgumentAdapter.withIndex(
                ClassRegistry2.bind(FeatureFlag.class, ArgumentAdapter.withIndex(
                        ClassRegistry2.bind(FeatureFlag.class,
                                ArgumentAdapter.withIndex(ClassRegistry2.bind(FeatureFlag.class, new IntHolder(1)), 2)),
                        3)), 4)));
    }

    @Override
    public final void write(Object obj, Object obj2) throws IOException {
        UnsupportedEqualityStub unsupportedEqualityStub = (UnsupportedEqualityStub) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        throw null;
    }
}
