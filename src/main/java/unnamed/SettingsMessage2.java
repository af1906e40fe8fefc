/*
 * Protocol-buffer-lite message holding flags, an enabled switch, a label and a list of items. A
 * default instance is built and registered when the class loads, and dynamicMethod serves the
 * library's requests for that instance, new instances, builders and message info.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class SettingsMessage2 extends GeneratedMessageLite implements Stateful {
    private static final SettingsMessage2 DEFAULT_INSTANCE;
    private int flags;
    private boolean enabled;
    private String label;
    private ReadOnlyList items;

    /**
     * New messages start with an empty label and the shared empty list, so neither field is null.
     */
    public SettingsMessage2() {
        this.label = "";
        this.items = FieldDefaults.EMPTY;
    }

    static {
        // Registering the default instance lets the protobuf runtime find it by class.
        SettingsMessage2 settingsMessage2 = new SettingsMessage2();
        DEFAULT_INSTANCE = settingsMessage2;
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage2.class, settingsMessage2);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object generatedMessageLite, Object arg1) {
        // Adding and then subtracting 1 leaves methodIndex equal to the enum ordinal, which picks
        // the branch below.
        int i = methodToInvoke.ordinal() + 1;
        int methodIndex = i - 1;
        // Ordinal 0 reports the message as initialized, 2 builds message info from the default
        // instance, 3 creates a new message, 4 a builder over the default, and 5 returns the
        // default itself. Every other ordinal returns null.
        if (methodIndex != 0) {
            if (methodIndex != 2) {
                if (methodIndex != 3) {
                    if (methodIndex != 4) {
                        if (methodIndex != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new SettingsMessageBuilder(DEFAULT_INSTANCE);
                }
                return new SettingsMessage2();
            }
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
        }
        return (byte) 1;
    }
}
