/*
 * Reports whether session stitching is enabled by reading a boolean setting. The setting is
 * registered once, at class load, under its measurement key with a default of false.
 */
package unnamed;

public final class SessionStitchingFlagProvider implements FlagSupplier {
    @Deprecated
    public static final BooleanSetting sessionStitchingFlag;

    static {
        sessionStitchingFlag = FlagRegistry.FLAGS.booleanSetting("measurement.session_stitching_token_enabled", false);
    }

    @Override
    public final boolean isSessionStitchingEnabled() {
        // Unboxing throws if the setting returns null.
        return (Boolean) sessionStitchingFlag.get();
    }
}
