/*
 * Protobuf lite message with an int field and three nested message fields, whose runtime
 * operations are answered by dynamicMethod. One default instance is built when the class loads and
 * registered, so the runtime can look it up by class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoDataMessage2 extends GeneratedMessageLite implements Stateful {
    private static final ProtoDataMessage2 DEFAULT_INSTANCE = new ProtoDataMessage2();
    private int zbd;
    private LeadingMessage zbe;
    private MiddleMessage zbf;
    private TrailingMessage zbg;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoDataMessage2.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg, Object arg1) {
        // Adding one and then subtracting one cancel out, so the switch works on the plain
        // ordinal.
        int method = methodToInvoke.ordinal() + 1;
        switch (method - 1) {
            case 0:
                // Always reports the message as initialized.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objectInfoFields = {"", "", "", ""};
                ProtoDataMessage2 defaultInstanceBasedOnType = DEFAULT_INSTANCE;
                return newMessageInfo(defaultInstanceBasedOnType, "", objectInfoFields);
            case 3:
                // Each request for a mutable instance gets a new empty message.
                return new ProtoDataMessage2();
            case 4:
                // Builders start from the shared default instance.
                return new ProtoDataMessage2Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
