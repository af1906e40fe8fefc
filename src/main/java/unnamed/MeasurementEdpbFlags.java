/*
 * Reports readiness from a boolean flag registered under a service key, with false as its default.
 */
package unnamed;

public final class MeasurementEdpbFlags implements ReadyState {
    @Deprecated
    public static final BooleanSetting edpbEnabled = FlagRegistry.DEFAULT.booleanFlag("measurement.edpb.service", false);

    @Override // unnamed.ReadyState
    public final boolean isReady() {
        return (Boolean) edpbEnabled.get();
    }
}
