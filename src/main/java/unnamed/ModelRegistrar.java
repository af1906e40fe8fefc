/*
 * Singleton ResultTransformer whose class initialization registers a nested FeatureFlag chain with
 * RegistrationSink.
 */
package unnamed;

import java.io.IOException;

public final class ModelRegistrar implements ResultTransformer {
    public static final ModelRegistrar INSTANCE = new ModelRegistrar();

    static {
        // Runs once when the class initializes, after INSTANCE is built. The innermost entry wraps
        // IntHolder(1), and each outer level adds an ArgumentAdapter numbered 2 up to 7.
        RegistrationSink.register(ClassRegistry2.of(FeatureFlag.class, ArgumentAdapter.of(ClassRegistry2.of(FeatureFlag.class, ArgumentAdapter.of(ClassRegistry2.of(FeatureFlag.class, ArgumentAdapter.of(ClassRegistry2.of(FeatureFlag.class, ArgumentAdapter.of(ClassRegistry2.of(FeatureFlag.class, ArgumentAdapter.of(ClassRegistry2.of(FeatureFlag.class, ArgumentAdapter.of(ClassRegistry2.of(FeatureFlag.class, new IntHolder(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void write(Object obj, Object obj2) throws IOException {
        Response response = (Response) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        throw null;
    }
}
