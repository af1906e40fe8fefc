/*
 * Lite protobuf message with an int, a boolean and a string field. Its dynamicMethod answers the
 * runtime's requests by MethodToInvoke ordinal: initialization state, message info, new instance,
 * builder and default instance. The static initializer creates and registers the single default
 * instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoSettings3 extends GeneratedMessageLite implements Stateful {
    private static final ProtoSettings3 DEFAULT_INSTANCE;
    private int bits;
    private boolean enabled;
    private String text = "";

    static {
        ProtoSettings3 protoSettings3 = new ProtoSettings3();
        DEFAULT_INSTANCE = protoSettings3;
        GeneratedMessageLite.registerDefaultInstance(ProtoSettings3.class, protoSettings3);
    }

    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object generatedMessageLite, Object arg1) {
        int i = methodToInvoke.ordinal() + 1;
        // Subtracting 1 undoes the +1, so each case matches the raw ordinal; case 0 returns 1,
        // reporting the message as initialized.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoSettings3();
            case 4:
                return new ProtoWrapper2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            // Any ordinal above 5 returns null.
            default:
                return null;
        }
    }
}
