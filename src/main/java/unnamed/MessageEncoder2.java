/*
 * Singleton clo implementation whose static initializer registers a FeatureFlag descriptor, built
 * from IntHolder(1) and an argument adapter given 2, before INSTANCE is used.
 */
package unnamed;

import java.io.IOException;

public final class MessageEncoder2 implements clo {
    public static final MessageEncoder2 INSTANCE = new MessageEncoder2();

    static {
        Class<FeatureFlag> featureFlagClass = FeatureFlag.class;
        Registrar.register(ClassRegistry2.register(FeatureFlag.class, ArgumentAdapter.adapt(ClassRegistry2.register(featureFlagClass, new IntHolder(1)), 2)));
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        EncodableRecord record = (EncodableRecord) obj;
        dlo writer = (dlo) obj2;
        throw null;
    }
}
