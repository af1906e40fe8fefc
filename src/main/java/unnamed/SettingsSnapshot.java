package unnamed;

/**
 * Keeps nullable settings values; active is derived from enabled and a regular-mode flag, and the
 * shorter constructors fix that flag to false.
 */
public final class SettingsSnapshot {
    public final Double high;
    public final Double low;
    public final Boolean enabled;
    public final Boolean active;
    public final Double threshold;

    public SettingsSnapshot(Boolean enabled, Double low, Double high) {
        this(enabled, low, high, Boolean.FALSE, null);
    }

    public SettingsSnapshot(Boolean enabled, Double low) {
        this(enabled, low, null, Boolean.FALSE, null);
    }

    public SettingsSnapshot(Boolean enabled, Double low, Double high, Boolean isRegularMode, Double threshold) {
        this.enabled = enabled;
        this.low = low;
        this.high = high;
        // enabled is unboxed, so it must be non-null; for example enabled=true with
        // isRegularMode=false gives active=false.
        this.active = enabled && isRegularMode;
        this.threshold = threshold;
    }
}
