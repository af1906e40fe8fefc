/*
 * A protobuf-lite message with a registered default instance. The runtime reaches its parts
 * through dynamicMethod, which answers according to the MethodToInvoke ordinal.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class SettingsProto2 extends GeneratedMessageLite implements Stateful {
    private static final SettingsProto2 DEFAULT_INSTANCE;
    private ReadOnlyList unknownFields;

    static {
        SettingsProto2 defaultInstance = new SettingsProto2();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration lets the protobuf runtime look up the default instance by class.
        GeneratedMessageLite.registerDefaultInstance(SettingsProto2.class, defaultInstance);
    }

    public SettingsProto2() {
        this.unknownFields = FieldDefaults.d;
    }


    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg, Object arg1) {
        // Adding and then subtracting one leaves action equal to the ordinal.
        int method = methodToInvoke.ordinal() + 1;
        int action = method - 1;
        // Ordinal 0 asks for the memoized initialization state, and byte 1 reports the message as
        // initialized. Ordinal 2 builds message info, 3 a new instance, 4 a za00 builder and 5 the
        // default instance. Every other ordinal returns null.
        if (action != 0) {
            if (action != 2) {
                if (action != 3) {
                    if (action == 4) {
                        za00 builder = new za00(DEFAULT_INSTANCE);
                        return builder;
                    }
                    if (action != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                SettingsProto2 parser = new SettingsProto2();
                return parser;
            }
            Object[] defaultArgs = new Object[]{"", cb00.class};
            SettingsProto2 defaultInstance = DEFAULT_INSTANCE;
            return newMessageInfo(defaultInstance, "", defaultArgs);
        }
        return (byte) 1;
    }
}
