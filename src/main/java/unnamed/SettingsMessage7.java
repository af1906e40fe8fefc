/*
 * Protobuf lite message with a string field and a repeated SettingsItem field. dynamicMethod
 * answers the runtime's requests for its default instance, builder, new instances and message
 * info.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class SettingsMessage7 extends GeneratedMessageLite implements Stateful {
    /**
     * Declared before the static block, so it already exists when it is registered.
     */
    private static final SettingsMessage7 DEFAULT_INSTANCE = new SettingsMessage7();
    private String name_ = "";
    private ReadOnlyList items_ = FieldDefaults.EMPTY_LIST;
    private int bitField0_;
    
    static {
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage7.class, DEFAULT_INSTANCE);
    }
    
    @Override
    public Object dynamicMethod(int methodToInvoke, GeneratedMessageLite arg1) {
        // The switch is shifted by one: an argument of 1 returns byte 1, 4 a new empty message, 5
        // a builder over DEFAULT_INSTANCE, and 6 the shared default; values not handled return
        // null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objectsToBePruned = {
                        "",
                        "", SettingsItem.class,
                        ""
                };
                return newMessageInfo(DEFAULT_INSTANCE, "", objectsToBePruned);
            case 3:
                return new SettingsMessage7();
            case 4:
                return new SettingsMessage7Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
        
    }
    
}
