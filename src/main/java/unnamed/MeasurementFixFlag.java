/*
 * Reports through pc10's zza the current value of the measurement.service.fix_stop_bundling_bug
 * flag, declared once as a static field.
 */
package unnamed;

public final class MeasurementFixFlag implements pc10 {
    @Deprecated
    public static final yy30 FIX_STOP_BUNDLING_FLAG = ua10.c.a("measurement.service.fix_stop_bundling_bug", true);

    @Override
    public final boolean zza() {
        // get returns Object, so the value is cast to Boolean and unboxed; a null would throw
        // NullPointerException.
        return ((Boolean) FIX_STOP_BUNDLING_FLAG.get()).booleanValue();
    }
}
