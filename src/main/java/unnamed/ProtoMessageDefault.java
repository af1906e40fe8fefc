/*
 * Protobuf-lite message with a payload object and a repeated payloads list. Its only method,
 * dynamicMethod, answers the runtime's requests by MethodToInvoke ordinal. It returns the memoized
 * init byte, message info, a new instance, a builder or the shared default instance, and any other
 * ordinal writes the memoized byte.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessageDefault extends GeneratedMessageLite implements Stateful {
    /**
     * Shared default instance, created and registered with the runtime once, in the static block.
     */
    private static final ProtoMessageDefault DEFAULT_INSTANCE;
    private int bitField0_ = 0;
    private Object payload_;
    /**
     * Starts at 2. Case 0 returns it, and the default branch overwrites it with 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    private ReadOnlyList payloads_ = ProtoArrayList.EMPTY;

    static {
        ProtoMessageDefault protoMessageDefault = new ProtoMessageDefault();
        DEFAULT_INSTANCE = protoMessageDefault;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageDefault.class, protoMessageDefault);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke invoked, Object arg, Object arg1) {
        // The +1 and -1 cancel, so the switch is on the ordinal itself. For example, ordinal 3
        // returns a new instance; ordinal 1 has no case and reaches the default branch.
        int methodToInvoke = invoked.ordinal() + 1;
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                // The message info refers to PayloadMessage.class as its nested message type.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", PayloadMessage.class});
            case 3:
                return new ProtoMessageDefault();
            case 4:
                // The builder starts from the shared default instance.
                return new ProtoMessageDefaultBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Any other request records whether an argument was supplied.
                if (arg == null) {
                    this.memoizedIsInitialized = 0;
                } else {
                    this.memoizedIsInitialized = 1;
                }
                return null;
        }
    }
}
