/*
 * Exposes a boolean setting from FlagRegistry, defaulting to false, as the FlagAccessor enabled
 * check.
 */
package unnamed;

public final class FeatureFlag2 implements FlagAccessor {
    @Deprecated
    public static final BooleanSetting enabledFlag = FlagRegistry.instance.booleanFlag("", false);

    @Override
    public final boolean enabled() {
        return ((Boolean) enabledFlag.get()).booleanValue();
    }
}
