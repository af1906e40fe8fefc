/*
 * A lite protobuf message with one list field that starts as an empty read-only list. The static
 * block creates and registers the shared default instance, and dynamicMethod answers the runtime's
 * numbered requests.
 */
package unnamed;

public final class SettingsProtoMessage extends GeneratedMessageLite3 implements MessageLiteDispatch {
    private ReadOnlyList zbd;

    public SettingsProtoMessage() {
        this.zbd = FieldDefaults.EMPTY_LIST;
    }

    static {
        SettingsProtoMessage settingsProtoMessage = new SettingsProtoMessage();
        DEFAULT_INSTANCE = settingsProtoMessage;
        GeneratedMessageLite3.registerDefaultInstance(SettingsProtoMessage.class, settingsProtoMessage);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite3 obj) {
        // Codes are shifted down by one. Code 1 returns byte 1, 3 the message info, 4 a new empty
        // message, 5 a TypedWrapper over the default instance and 6 the default instance; any
        // other code returns null.
        int i2 = i - 1;
        if (i2 == 0) return (byte) 1;
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    if (i2 != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new TypedWrapper(DEFAULT_INSTANCE);
            }
            return new SettingsProtoMessage();
        }
        // The message info names SettingsProtoItem as the class paired with the single list field.
        Object[] objArr = {"", SettingsProtoItem.class};
        return new RawMessageInfo2(DEFAULT_INSTANCE, "", objArr);
    }

    private static final SettingsProtoMessage DEFAULT_INSTANCE;
}
