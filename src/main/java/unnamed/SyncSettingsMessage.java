/*
 * Protobuf lite message for sync settings, with count, ratio, scale, name and duration fields. A
 * default instance created at class load backs dynamicMethod, which serves schema info, new
 * instances, builders and that default to the runtime.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class SyncSettingsMessage extends GeneratedMessageLite implements Stateful {
    private static final SyncSettingsMessage DEFAULT_INSTANCE;
    private int count_;
    private float ratio_;
    private float scale_;
    private String name_ = "";
    private int durationMinutes_;

    static {
        SyncSettingsMessage syncSettingsMessage = new SyncSettingsMessage();
        DEFAULT_INSTANCE = syncSettingsMessage;
        GeneratedMessageLite.registerDefaultInstance(SyncSettingsMessage.class, syncSettingsMessage);
    }

    @Override // unnamed.GeneratedMessageLite
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object generatedMessageLite, Object arg1) {
        // i2 ends up equal to the ordinal, so NEW_MUTABLE_INSTANCE (ordinal 3) returns a fresh
        // empty message.
        int i = methodToInvoke.ordinal() + 1;
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new SyncSettingsMessageBuilder(DEFAULT_INSTANCE);
                }
                return new SyncSettingsMessage();
            }
            // SyncSettingsEnumVerifier is passed in the object array alongside the field entries.
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", SyncSettingsEnumVerifier.INSTANCE});
        }
        // Ordinal 0 reports the message as already initialized; unmatched ordinals return null
        // above.
        return Byte.valueOf((byte) 1);
    }
}
