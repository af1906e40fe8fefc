/*
 * Protobuf lite message with no declared fields. Its default instance is created and registered
 * with the runtime when the class loads. dynamicMethod answers runtime requests by MethodToInvoke
 * ordinal.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoMessageLite5 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ProtoMessageLite5 DEFAULT_INSTANCE;
    private int bitField0_;
    private int bitField1_;

    static {
        ProtoMessageLite5 protoMessageLite5 = new ProtoMessageLite5();
        DEFAULT_INSTANCE = protoMessageLite5;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageLite5.class, protoMessageLite5);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object message, Object arg1) {
        // Adding and then subtracting 1 leaves the plain ordinal. Ordinal 0 gives 1, so the
        // message always reports itself initialized. Ordinal 2 gives empty message info, 3 a new
        // instance, 4 an m700 built from the default, and 5 the default itself. Every other
        // ordinal gives null.
        int i = methodToInvoke.ordinal() + 1;
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new m700(DEFAULT_INSTANCE);
                }
                return new ProtoMessageLite5();
            }
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        }
        return (byte) 1;
    }
}
