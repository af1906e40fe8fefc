/*
 * Protobuf-lite message whose default instance is built and registered when the class loads.
 * dynamicMethod answers the runtime's requests for message info, new instances, builders and the
 * default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class SettingsProto7 extends GeneratedMessageLite implements Stateful{
    private static final SettingsProto7 DEFAULT_INSTANCE;
    private int bitField;
    private ProtoMessage19 mapField;
    private ReadOnlyList messageList;
    private ReadOnlyList protoList;

    public SettingsProto7() {
        FieldDefaults fieldDefaults = FieldDefaults.EMPTY;
        // Both list fields start as the same FieldDefaults.EMPTY object.
        this.messageList = fieldDefaults;
        this.protoList = fieldDefaults;
    }

    static {
        DEFAULT_INSTANCE = new SettingsProto7();
        GeneratedMessageLite.registerDefaultInstance(SettingsProto7.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke invoked, Object arg, Object arg1) {
        int methodToInvoke = invoked.ordinal() + 1;
        // Adding one and then subtracting one cancels out, so each case number is the
        // MethodToInvoke ordinal itself. Ordinals with no case, such as 1 and 6, return null.
        switch (methodToInvoke - 1){
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(SettingsProto7.DEFAULT_INSTANCE, "", new Object[]{"", "", "", SettingsMessage7.class, "", SettingsProto2.class});
            case 3:
                return new SettingsProto7();
            case 4:
                return new SettingsProto7Builder(SettingsProto7.DEFAULT_INSTANCE);
            case 5:
                return SettingsProto7.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
