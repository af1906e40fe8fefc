/*
 * Protobuf-lite message with a config submessage, a name string and two repeated lists. Its
 * default instance is registered for the class when the class loads, and dynamicMethod answers the
 * runtime's generic requests by operation.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class SettingsMessage6 extends GeneratedMessageLite implements Stateful {
    private static final SettingsMessage6 DEFAULT_INSTANCE;
    private int bitField0;
    private ProtoLiteMessage config;
    private String name_ = "";
    private ReadOnlyList items_ = ReadOnlyLists.EMPTY;
    /**
     * Field initializers run in order, so auxiliaryItems_ starts as the same empty list object as
     * items_.
     */
    private ReadOnlyList auxiliaryItems_ = items_;
    private byte memoizedIsInitialized = 2;

    static {
        SettingsMessage6 settingsMessage6 = new SettingsMessage6();
        DEFAULT_INSTANCE = settingsMessage6;
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage6.class, settingsMessage6);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object message, Object arg1) {
        // Adding 1 and then subtracting 1 leaves i2 equal to the ordinal. 0 returns the memoized
        // flag, 2 the message info, 3 a new instance, 4 a builder and 5 the default instance. Any
        // other ordinal sets the flag to 1 for a non-null message or 0 for null, and returns null.
        int i = methodToInvoke.ordinal() + 1;
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            this.memoizedIsInitialized = message == null ? (byte) 0 : (byte) 1;
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
                }
                return new SettingsMessage6();
            }
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
        }
        return this.memoizedIsInitialized;
    }
}
