/*
 * Defines a protobuf-lite message whose constructor defaults are enabled and visible true, low
 * threshold 0.7 and high threshold 0.8. dynamicMethod answers the runtime's MethodToInvoke
 * requests by ordinal. Those requests are the memoized initialized flag, message info, a new
 * instance, a builder made by EncryptedSession, and the default instance. The static block creates
 * the default instance and registers it before any of these requests can reach it.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ThresholdConfig extends GeneratedMessageLite implements Stateful {
    private int bitField0;

    private float lowThreshold;
    private float highThreshold;
    private SegmentList segments;

    private boolean enabled;
    private boolean visible;
    private Layout layout;
    private boolean flag;

    private static final ThresholdConfig DEFAULT_INSTANCE;

    public ThresholdConfig() {
        this.enabled = true;
        this.visible = true;
        this.lowThreshold = 0.7f;
        this.highThreshold = 0.8f;
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke invoked, Object arg, Object arg1) {
        // Adding one and then subtracting it cancels out, so the switch runs on the plain ordinal.
        int methodToInvoke = invoked.ordinal() + 1;
        switch (methodToInvoke - 1) {
            case 0:
                // Reports the message as initialized, so builds never fail a required-field check.
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", "", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ThresholdConfig();
            case 4:
                return new EncryptedSession(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            // Any ordinal not listed, including the setter for the memoized flag, gets null.
            default:
                return null;
        }
    }

    static {
        ThresholdConfig defaultInstance = new ThresholdConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ThresholdConfig.class, defaultInstance);
    }
}
