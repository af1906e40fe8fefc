/*
 * Protobuf lite message with a min and max double and a nested config. A shared default instance
 * is registered when the class loads. dynamicMethod answers the runtime's requests by ordinal,
 * returning the initialization state, message info, a new instance, a builder or the default
 * instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class RangeSettingsMessage extends GeneratedMessageLite implements Stateful {
    private static final RangeSettingsMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private RangeConfigMessage config_;
    private double maxValue_;
    private double minValue_;

    static {
        RangeSettingsMessage rangeSettingsMessage = new RangeSettingsMessage();
        DEFAULT_INSTANCE = rangeSettingsMessage;
        GeneratedMessageLite.registerDefaultInstance(RangeSettingsMessage.class, rangeSettingsMessage);
    }

    @Override // unnamed.hs00
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg, Object arg1) {
        // Adding 1 and then subtracting it cancels out, so the cases match ordinals directly;
        // ordinal 1 and any unlisted ordinal return null.
        int method = methodToInvoke.ordinal() + 1;
        switch (method - 1) {
            case 0:
                // A value of 1 reports the message as initialized.
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new RangeSettingsMessage();
            case 4:
                return new RangeSettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
