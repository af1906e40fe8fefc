/*
 * Protobuf lite message type with a shared registered default instance and two repeated fields of
 * list-item and list-item view entries. Schema info, builders and new instances all come from
 * dynamicMethod, dispatched on the MethodToInvoke ordinal.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class SettingsProto8 extends GeneratedMessageLite implements Stateful {
    private static final SettingsProto8 DEFAULT_INSTANCE;
    private int bitField0$;
    private EmbeddedMessage unknownFields;
    private ReadOnlyList listItems = ProtoLists.EMPTY;
    /**
     * Starts out pointing at the same list object as listItems.
     */
    private ReadOnlyList listItemsView_ = this.listItems;

    static {
        // Registering the default instance lets GeneratedMessageLite find it by class.
        SettingsProto8 defaultInstance = new SettingsProto8();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SettingsProto8.class, defaultInstance);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg, Object arg1) {
        // code is ordinal + 1 and the switch uses code - 1, so cases match ordinals directly: 0
        // gives byte 1, 2 the message info, 3 a new instance, 4 a builder, 5 the default instance,
        // and others null.
        int code = methodToInvoke.ordinal() + 1;
        switch (code - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ListItemEntry.class, "", ListItemViewEntry.class});
            case 3:
                return new SettingsProto8();
            case 4:
                return new SettingsProto8Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
