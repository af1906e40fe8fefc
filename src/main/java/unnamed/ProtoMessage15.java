/*
 * Protobuf-lite message class whose static initializer creates and registers its single default
 * instance. dynamicMethod answers the runtime's requests according to the ordinal of
 * MethodToInvoke.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessage15 extends GeneratedMessageLite implements Stateful {
    private static final ProtoMessage15 DEFAULT_INSTANCE;
    private int flags_;
    private int count_;
    private String label_ = "";

    public ProtoMessage15() {
    }

    static {
        ProtoMessage15 instance = new ProtoMessage15();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage15.class, instance);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg, Object arg1) {
        // Adding 1 and then subtracting 1 leaves i equal to the ordinal. Ordinal 0 returns 1, 2
        // builds the message info, 3 returns a new empty message, 4 a DefaultInstanceMessage
        // around the default, 5 the default itself, and any other ordinal returns null.
        int method = methodToInvoke.ordinal() + 1;
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i != 2) {
            if (i == 3) {
                return new ProtoMessage15();
            }
            if (i == 4) {
                return new DefaultInstanceMessage(DEFAULT_INSTANCE);
            }
            if (i != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        Object[] objArr = {"", "", ""};
        ProtoMessage15 defaultInstance = DEFAULT_INSTANCE;
        return newMessageInfo(defaultInstance, "", objArr);
    }
}
