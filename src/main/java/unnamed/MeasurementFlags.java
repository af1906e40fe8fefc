/*
 * Declares two measurement boolean settings, one defaulting to true and one to false, and reads
 * each through the DefaultEventParameterFlags methods.
 */
package unnamed;

public final class MeasurementFlags implements DefaultEventParameterFlags {
    @Deprecated
    public static final BooleanSetting fixAppUpdateLogging;
    @Deprecated
    public static final BooleanSetting fixServiceRequestOrdering;

    static {
        FlagBuilder builder = FlagBuilders.MEASUREMENT;
        fixAppUpdateLogging = builder.createFlag("measurement.set_default_event_parameters.fix_app_update_logging", true);
        fixServiceRequestOrdering = builder.createFlag("measurement.set_default_event_parameters.fix_service_request_ordering", false);
    }

    @Override
    public final boolean isFixAppUpdateLogging() {
        // The value is unboxed, so a null from get would throw NullPointerException.
        return (Boolean) fixAppUpdateLogging.get();
    }

    @Override
    public final boolean isFixServiceRequestOrdering() {
        return (Boolean) fixServiceRequestOrdering.get();
    }
}
