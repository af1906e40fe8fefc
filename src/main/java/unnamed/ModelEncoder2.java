/*
 * Singleton ResultTransformer. Loading the class registers, through Registrar, a FeatureFlag entry
 * built by nesting ClassRegistry2.a and ArgumentAdapter.a around IntHolder(1), with adapter
 * arguments 2 and 3.
 */
package unnamed;

import java.io.IOException;

public final class ModelEncoder2 implements ResultTransformer {
    public static final ModelEncoder2 INSTANCE;

    static {
        Class<FeatureFlag> cls = FeatureFlag.class;
        INSTANCE = new ModelEncoder2();
        Registrar.a(ClassRegistry2.a(cls, ArgumentAdapter.a(ClassRegistry2.a(cls, ArgumentAdapter.a(ClassRegistry2.a(cls, new IntHolder(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object flagKey, Object encoder) throws IOException {
        NoOpKey noOpKey = (NoOpKey) flagKey;
        ValueWriter valueWriter = (ValueWriter) encoder;
        throw null;
    }
}
