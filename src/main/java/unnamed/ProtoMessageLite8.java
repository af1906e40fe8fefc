/*
 * Protocol Buffers lite message whose dynamicMethod answers the runtime's requests by
 * MethodToInvoke ordinal: initialization state, message schema, new instances, builders and the
 * shared default instance.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessageLite8 extends GeneratedMessageLite implements Stateful {

    /**
     * Shared default instance, registered in the static block so the runtime can find it by class.
     */
    private static final ProtoMessageLite8 zbb = new ProtoMessageLite8();
    private int zbd;
    private int zbe;

    private String zbf = "";

    private Internal.ProtobufList zbg = EmptyProtoList.INSTANCE;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageLite8.class, zbb);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object liteMessage, Object arg1) {
        // Adding and subtracting one cancel out, so method equals the enum ordinal.
        int i = methodToInvoke.ordinal() + 1;
        int method = i - 1;
        if (method == 0) {
            // Ordinal 0 returns 1, so the message is reported as initialized.
            return (byte) 1;
        }
        if (method != 2) {
            if (method == 3) {
                return new ProtoMessageLite8();
            }
            if (method == 4) {
                return new ProtoMessageLite8Builder(zbb);
            }
            if (method != 5) {
                // Ordinals not handled above return null.
                return null;
            }
            return zbb;
        }
        Object[] objArr = {"", "", "", "", TypeVerifier.INSTANCE};
        ProtoMessageLite8 defaultInstance = zbb;
        // The schema pairs the default instance with the field objects, and TypeVerifier.INSTANCE
        // is the last of them.
        return newMessageInfo(defaultInstance,
                "", objArr);
    }
}
