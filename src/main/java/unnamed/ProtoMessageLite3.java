/*
 * Protobuf lite message holding an items list, initially st00.d, whose dynamicMethod answers the
 * runtime's requests by MethodToInvoke ordinal. It answers the initialization check, message info
 * naming c700, new instances, builders and the shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoMessageLite3 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ProtoMessageLite3 DEFAULT_INSTANCE = new ProtoMessageLite3();
    private os00 items = st00.d;

    static {
        // Registers the default instance when the class loads, so the protobuf runtime can look it
        // up by class.
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageLite3.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object hs, Object arg1) {
        // Adding 1 and then subtracting 1 cancels out, so the cases match ordinals directly;
        // ordinal 1 and anything above 5 return null.
        int method = methodToInvoke.ordinal() + 1;
        switch (method - 1) {
            case 0:
                // Always reports the message as initialized.
                return (byte) 1;
            case 2:
                Object[] objects = {"", c700.class};
                return newMessageInfo(ProtoMessageLite3.DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessageLite3();
            case 4:
                return new z600(ProtoMessageLite3.DEFAULT_INSTANCE);
            case 5:
                return ProtoMessageLite3.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
