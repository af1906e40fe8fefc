/*
 * Exposes FeatureFlags.isEnabled() as a BooleanSupplier, reading it again on each call.
 */
package unnamed;

import java.util.function.BooleanSupplier;

public final class FeatureFlagSupplier implements BooleanSupplier {
    @Override
    public final boolean getAsBoolean() {
        return FeatureFlags.isEnabled();
    }
}
