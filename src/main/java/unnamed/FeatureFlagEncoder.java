/*
 * Singleton encoder for PlaceholderValue2 values into a ValueWriter; loading the class also
 * registers a descriptor for FeatureFlag.
 */
package unnamed;

import java.io.IOException;

public final class FeatureFlagEncoder implements ResultTransformer {
    public static final FeatureFlagEncoder INSTANCE = new FeatureFlagEncoder();

    static {
        // Runs once, on first use of the class, before INSTANCE can be used.
        Registrar.register(ClassRegistry2.of(FeatureFlag.class, new IntHolder(1)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        PlaceholderValue2 placeholderValue2 = (PlaceholderValue2) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        throw null;
    }
}
