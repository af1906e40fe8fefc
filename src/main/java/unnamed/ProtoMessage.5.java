package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessage extends es00 {
    private static final ProtoMessage DEFAULT_INSTANCE;

    static {
        ProtoMessage defaultInstance = new ProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage.class, defaultInstance);
    }

    private byte memoizedIsInitialized = 2;

    @Override
    public final Object o(int method, GeneratedMessageLite schema) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf(memoizedIsInitialized);
            case 2:
                return new tt00(DEFAULT_INSTANCE, "\u0001\0", null);
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoMessageInfo(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                memoizedIsInitialized = schema == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
