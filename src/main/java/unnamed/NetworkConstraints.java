/*
 * Value object for job-run constraints: a required network type, four device-state flags, and
 * content-URI trigger settings with two delays. The no-argument constructor and the shared DEFAULT
 * both give no network requirement, all flags false, both delays -1 and a newly created trigger
 * holder. equals and hashCode cover every field, so instances compare by value.
 */
package unnamed;

public final class NetworkConstraints {
    public NetworkRequirement networkType;
    public boolean requiresCharging;
    public boolean requiresDeviceIdle;
    public boolean requiresBatteryNotLow;
    public boolean requiresStorageNotLow;
    /**
     * Both delays start at -1 in the no-argument constructor and in DEFAULT.
     */
    public long contentUpdateDelayMs;
    public long contentMaxDelayMs;
    public UriSetHolder contentUriTriggers;
    public static final NetworkConstraints DEFAULT;

    public NetworkConstraints() {
        this.networkType = NetworkRequirement.NOT_REQUIRED;
        this.contentUpdateDelayMs = -1L;
        this.contentMaxDelayMs = -1L;
        this.contentUriTriggers = new UriSetHolder();
    }

    /**
     * Leaves every field at its Java default: networkType and contentUriTriggers null, flags
     * false, delays 0. equals and hashCode throw NullPointerException until those two references
     * are set.
     */
    public NetworkConstraints(int unused) {}

    static {
        // The repeated assignments end in the same state as new NetworkConstraints(), except that
        // the trigger holder is the one created here.
        final UriSetHolder triggers = new UriSetHolder();
        final NetworkConstraints defaultValue = new NetworkConstraints();
        defaultValue.networkType = NetworkRequirement.NOT_REQUIRED;
        defaultValue.requiresStorageNotLow = (defaultValue.requiresBatteryNotLow = (defaultValue.requiresDeviceIdle = (defaultValue.requiresCharging = false)));
        defaultValue.networkType = NetworkRequirement.NOT_REQUIRED;
        defaultValue.contentUpdateDelayMs = -1L;
        defaultValue.contentMaxDelayMs = -1L;
        defaultValue.contentUriTriggers = triggers;
        defaultValue.requiresCharging = false;
        defaultValue.requiresDeviceIdle = false;
        defaultValue.networkType = NetworkRequirement.NOT_REQUIRED;
        defaultValue.requiresBatteryNotLow = false;
        defaultValue.requiresStorageNotLow = false;
        defaultValue.contentUriTriggers = triggers;
        defaultValue.contentUpdateDelayMs = -1L;
        defaultValue.contentMaxDelayMs = -1L;
        DEFAULT = defaultValue;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        // Compares exact classes, so only another NetworkConstraints can be equal.
        if (object != null && NetworkConstraints.class == object.getClass()) {
            final NetworkConstraints networkConstraints = (NetworkConstraints) object;
            return this.requiresCharging == networkConstraints.requiresCharging
                    && this.requiresDeviceIdle == networkConstraints.requiresDeviceIdle
                    && this.requiresBatteryNotLow == networkConstraints.requiresBatteryNotLow
                    && this.requiresStorageNotLow == networkConstraints.requiresStorageNotLow
                    && this.contentUpdateDelayMs == networkConstraints.contentUpdateDelayMs
                    && this.contentMaxDelayMs == networkConstraints.contentMaxDelayMs
                    && this.networkType == networkConstraints.networkType
                    && this.contentUriTriggers.equals(networkConstraints.contentUriTriggers);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds each field into the hash with the usual multiply-by-31 step, counting each boolean
        // as 1 or 0.
        int result = ((((this.networkType.hashCode() * 31 + (this.requiresCharging ? 1 : 0)) * 31
                + (this.requiresDeviceIdle ? 1 : 0)) * 31 + (this.requiresBatteryNotLow ? 1 : 0)) * 31
                + (this.requiresStorageNotLow ? 1 : 0)) * 31;
        // Each long is folded as its high half XOR its low half, as in Long.hashCode. For -1 that
        // gives 0xFFFFFFFF XOR 0xFFFFFFFF, which is 0.
        return this.contentUriTriggers.uris.hashCode()
                + ((result + (int) (this.contentUpdateDelayMs ^ this.contentUpdateDelayMs >>> 32)) * 31
                + (int) (this.contentMaxDelayMs ^ this.contentMaxDelayMs >>> 32)) * 31;
    }
}
