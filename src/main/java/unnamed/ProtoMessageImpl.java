/*
 * Protobuf-lite message whose unknown-field list starts empty, and whose dispatchMethod serves its
 * default instance, new instances, builders and message info.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessageImpl extends GeneratedMessageLite implements Stateful {
    private static final ProtoMessageImpl DEFAULT_INSTANCE = new ProtoMessageImpl();
    private ReadOnlyList unknownFields = FieldDefaults.EMPTY;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageImpl.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(int method, GeneratedMessageLite arg) {
        // Code 1 gives byte 1, 3 message info listing FloatPairMessage, 4 a new instance, 5 a
        // builder on the default, and 6 the default; any other code returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objectFields = new Object[]{"", FloatPairMessage.class};
                ProtoMessageImpl defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance, "", objectFields);
            case 3:
                return new ProtoMessageImpl();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
