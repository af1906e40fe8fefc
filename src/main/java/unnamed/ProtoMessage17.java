/*
 * Protobuf-lite message with no declared fields of its own; its single default instance is created
 * and registered when the class loads, and dynamicMethod answers the runtime's per-operation
 * requests from it.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessage17 extends GeneratedMessageLite implements Stateful {
    private static final ProtoMessage17 DEFAULT_INSTANCE;
    private ReadOnlyList unknownFields_ = FieldDefaults.EMPTY_LIST;

    static {
        ProtoMessage17 protoMessage17 = new ProtoMessage17();
        DEFAULT_INSTANCE = protoMessage17;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage17.class, protoMessage17);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg, Object arg1) {
        // The +1 and -1 cancel, so the switch key is the MethodToInvoke ordinal: 0 reports
        // initialized as 1, 2 builds message info, 3 makes a new instance, 4 a builder, and 5
        // returns the default.
        int i = methodToInvoke.ordinal() + 1;
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {"", ProtoFields.class};
                ProtoMessage17 protoMessage17 = DEFAULT_INSTANCE;
                return newMessageInfo(protoMessage17, "", objArr);
            case 3:
                return new ProtoMessage17();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
