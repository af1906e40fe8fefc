/*
 * Protobuf lite message with an int, a string, a double that defaults to 1.0 and a repeated field
 * that starts as the shared empty list. A single default instance is created and registered when
 * the class loads.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class SettingsMessage8 extends GeneratedMessageLite implements Stateful {
    private static final SettingsMessage8 DEFAULT_INSTANCE;
    // Field names are resolved reflectively by the message schema.
    private int zbd;
    private String zbe = "";
    private double zbf = 1.0;
    private ReadOnlyList zbg = ProtoArrayList.EMPTY;

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object generatedMessageLite, Object arg1) {
        // Adding one and then subtracting it leaves the ordinal itself as the switch value.
        // Ordinal 0 reports the message as initialized, 2 builds the schema, 3 a new instance, 4 a
        // builder over the default instance and 5 the default instance; other ordinals return
        // null.
        int i = methodToInvoke.ordinal() + 1;
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new SettingsMessage8();
            case 4:
                return new SettingsMessage8Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        SettingsMessage8 defaultInstance = new SettingsMessage8();
        DEFAULT_INSTANCE = defaultInstance;
        // Registering lets the protobuf runtime find the default instance from the class alone.
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage8.class, defaultInstance);
    }
}
