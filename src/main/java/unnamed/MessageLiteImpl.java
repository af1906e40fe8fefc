/*
 * A protobuf-lite message holding one sub-message, three strings and a presence bit field. Its
 * dynamicMethod answers the runtime's requests according to the ordinal of the requested method.
 * The single DEFAULT_INSTANCE, registered in the static block, is returned for default-instance
 * requests and wrapped for the builder request.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class MessageLiteImpl extends GeneratedMessageLite implements Stateful {
    private static final MessageLiteImpl DEFAULT_INSTANCE = new MessageLiteImpl();

    // 字段对象
    private int bitField0_;
    private SubMessage subMessage_;

    private String firstString_ = "";
    private String secondString_ = "";
    private String thirdString_ = "";
    /**
     * It starts at 2, a value distinct from the 0 and 1 that the fallback branch of dynamicMethod
     * stores.
     */
    private byte memoizedIsInitialized = 2;

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object zrWrapper, Object arg1) {
        // Adding 1 and then subtracting 1 leaves the enum ordinal unchanged, so the checks below
        // compare raw ordinals.
        int method = methodToInvoke.ordinal() + 1;
        int methodToInvoke = method - 1;
        if (methodToInvoke == 0) {
            return memoizedIsInitialized;
        }
        if (methodToInvoke == 2) {
            Object[] objArr = {"", "", "", "", ""};
            MessageLiteImpl messageLiteImpl = DEFAULT_INSTANCE;
            return newMessageInfo(messageLiteImpl, "", objArr);
        }
        if (methodToInvoke == 3) {
            return new MessageLiteImpl();
        }
        if (methodToInvoke == 4) {
            return new ZrWrapper(DEFAULT_INSTANCE);
        }
        // Every ordinal not handled above, including 1, stores the memoized flag: 1 when the
        // argument is non-null and 0 when it is null.
        if (methodToInvoke != 5) {
            this.memoizedIsInitialized = zrWrapper == null ? (byte) 0 : (byte) 1;
            return null;
        }
        return DEFAULT_INSTANCE;
    }

    static {
        // This lets the protobuf runtime find the default instance by its class.
        GeneratedMessageLite.registerDefaultInstance(MessageLiteImpl.class, DEFAULT_INSTANCE);
    }
}
