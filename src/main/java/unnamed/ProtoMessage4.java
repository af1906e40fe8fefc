/*
 * Defines a protobuf-lite message with an int and a string field. Its default instance is built
 * and registered once, when the class loads. invokeOperation answers the runtime's numbered
 * requests, shifted down by one, returning byte 1 for the initialized check, schema info, a new
 * instance, a builder or the shared default. Request 2 and any unknown number return null.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessage4 extends GeneratedMessageLite implements Stateful {
    private static final ProtoMessage4 DEFAULT_INSTANCE;
    private int bitField0;
    private int number;
    private String label_ = "";

    static {
        ProtoMessage4 defaultInstance = new ProtoMessage4();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage4.class, defaultInstance);
    }

    @Override // unnamed.LiteMessage
    public final Object invokeOperation(int methodToInvoke, GeneratedMessageLite arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {"", "", FieldVerifier.INSTANCE, ""};
                ProtoMessage4 protoMessage4 = DEFAULT_INSTANCE;
                return new SchemaInfo(protoMessage4, "", objArr);
            case 3:
                return new ProtoMessage4();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
