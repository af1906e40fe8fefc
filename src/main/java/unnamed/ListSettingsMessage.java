/*
 * Protobuf lite message for list settings. A shared DEFAULT_INSTANCE is registered at class load,
 * and dynamicMethod answers the runtime's requests for schema info, new instances, builders and
 * the default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ListSettingsMessage extends GeneratedMessageLite implements Stateful {
    private static final ListSettingsMessage DEFAULT_INSTANCE;
    private PrimitiveList items_ = PrimitiveArrayList.EMPTY;
    private ReadOnlyList extras_ = ReadOnlyArrayList.EMPTY;
    /**
     * Starts out as the same empty list object as items_.
     */
    private PrimitiveList selectedItems_ = items_;
    private String title_ = "";
    private int version_;

    static {
        ListSettingsMessage listSettingsMessage = new ListSettingsMessage();
        DEFAULT_INSTANCE = listSettingsMessage;
        GeneratedMessageLite.registerDefaultInstance(ListSettingsMessage.class, listSettingsMessage);
    }

    @Override // unnamed.GeneratedMessageLite
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object generatedMessageLite, Object arg1) {
        // The +1 and -1 cancel, leaving i2 equal to the ordinal. For example, NEW_BUILDER (ordinal
        // 4) gives i2 of 4 and returns a builder over DEFAULT_INSTANCE.
        int i = methodToInvoke.ordinal() + 1;
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            // Any ordinal not matched above, such as 1, returns null.
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ListSettingsMessageBuilder(DEFAULT_INSTANCE);
                }
                return new ListSettingsMessage();
            }
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
        }
        // Ordinal 0 reports the message as already initialized.
        return Byte.valueOf((byte) 1);
    }
}
