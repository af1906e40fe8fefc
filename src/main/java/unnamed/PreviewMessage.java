/*
 * Protobuf-lite message with timestamp, payload, flag and title fields. dynamicMethod answers
 * runtime requests by ordinal: it returns the memoized initialization byte, message info, a new
 * instance, a MessageFactory2 bound to the default, or the shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class PreviewMessage extends GeneratedMessageLite implements Stateful {
    private static final PreviewMessage DEFAULT_INSTANCE = new PreviewMessage();
    private int bitField;
    private ProtoMessage14 timestamp;
    private ScaledRectMessage payload;
    private boolean flag;
    /**
     * Starts at 2, distinct from the 0 and 1 that the default branch stores.
     */
    private byte memoizedIsInitialized = 2;
    private String title = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(PreviewMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object hs, Object arg1) {
        // i is the ordinal plus one and the switch subtracts one again, so each case number equals
        // the ordinal.
        int i = methodToInvoke.ordinal() + 1;
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                Object[] objects = {"", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new PreviewMessage();
            case 4:
                return new MessageFactory2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // A null argument stores 0 and any other argument stores 1.
                this.memoizedIsInitialized = hs == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
