/*
 * Protobuf-lite message with no accessors of its own. A single default instance is created and
 * registered in the static initializer, and the runtime gets builders, new instances, metadata and
 * that default instance through dynamicMethod.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessageLite4 extends GeneratedMessageLite implements Stateful {

    public ProtoMessageLite4() {
    }

    private static final ProtoMessageLite4 DEFAULT_INSTANCE;
    private int bitField;
    private ProtoItems items;

    static {
        ProtoMessageLite4 protoMessageLite4 = new ProtoMessageLite4();
        DEFAULT_INSTANCE = protoMessageLite4;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageLite4.class, protoMessageLite4);
    }

    public static ProtoMessageLite4 getDefaultInstance() {
        return ProtoMessageLite4.DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object other, Object arg1) {
        // Adding one and then subtracting it again leaves index equal to the MethodToInvoke
        // ordinal.
        int method = methodToInvoke.ordinal() + 1;
        int index = method - 1;
        // Ordinal 0 gets 1 (initialized), 2 the message info, 3 a fresh instance, 4 a builder over
        // the default instance and 5 the default instance; every other ordinal gets null.
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return ProtoMessageLite4.DEFAULT_INSTANCE;
                    }
                    return new ProtoMessageLite4Builder(ProtoMessageLite4.DEFAULT_INSTANCE);
                }
                return new ProtoMessageLite4();
            }
            Object[] fields = {"", ""};
            ProtoMessageLite4 instance = ProtoMessageLite4.DEFAULT_INSTANCE;
            return new LiteMessageInfo(instance, "", fields);
        }
        return (byte) 1;
    }
}
