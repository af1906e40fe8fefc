/*
 * Provides a singleton ResultTransformer whose static setup registers a chain of three
 * ClassRegistry2 entries for FeatureFlag.
 */
package unnamed;

import java.io.IOException;

public final class DescriptorRegistrar2 implements ResultTransformer {
    public static final DescriptorRegistrar2 INSTANCE;

    static {
        DescriptorRegistrar2 descriptorRegistrar2 = new DescriptorRegistrar2();
        INSTANCE = descriptorRegistrar2;
        final ClassRegistry2 first = ClassRegistry2.a(FeatureFlag.class, new IntHolder(1));
        // Each entry wraps the previous one through ArgumentAdapter.a with the next number, so
        // these steps must run in this order, and only the third entry is passed to Registrar.a.
        ClassRegistry2 second = ClassRegistry2.a(FeatureFlag.class, ArgumentAdapter.a(first, 2));
        final ClassRegistry2 third = ClassRegistry2.a(FeatureFlag.class, ArgumentAdapter.a(second, 3));
        Registrar.a(third);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        final PlaceholderHolder5 value = (PlaceholderHolder5) obj;
        final dlo context = (dlo) obj2;
        throw null;
    }
}
