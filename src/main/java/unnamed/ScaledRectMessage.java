package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ScaledRectMessage extends GeneratedMessageLite
implements Stateful {
    private static final ScaledRectMessage DEFAULT_INSTANCE = new ScaledRectMessage();
    // Field names are read reflectively by the message schema.
    private int zbd;
    private float zbe;
    private float zbf;
    private float zbg;
    private float zbh;
    private float zbi;
    private long zbj;
    private byte memoizedIsInitialized = 2;

    static {
        GeneratedMessageLite.registerDefaultInstance(ScaledRectMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object argument, Object arg1) {
        int method = methodToInvoke.ordinal() + 1;
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            this.memoizedIsInitialized = argument == null ? (byte) 0 : (byte) 1;
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ScaledRectMessageBuilder(DEFAULT_INSTANCE);
                }
                return new ScaledRectMessage();
            }
            Object[] fields = {"", "", "", "", "", "", ""};
            return newMessageInfo(DEFAULT_INSTANCE,
                    "",
                    fields);
        }
        return this.memoizedIsInitialized;
    }
}
