/*
 * Protobuf-lite message with one boolean field and a presence bit field. Its o method answers the
 * runtime's per-type requests, keyed by i - 1: the memoized initialization byte, message info, a
 * new instance, a builder and the default instance. Any other key updates the memo.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessageLite6 extends GeneratedMessageLite2 {
    private static final ProtoMessageLite6 DEFAULT_INSTANCE;
    private int bitField0_;
    private boolean first_;
    /**
     * Starts at 2. Only the default branch of o replaces it with 0 or 1, so a value of 2 means it
     * was never set.
     */
    private byte memoizedIsInitialized = 2;

    static {
        ProtoMessageLite6 instance = new ProtoMessageLite6();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageLite6.class, instance);
    }

    @Override
    public final Object o(int i, GeneratedMessageLite message) {
        int initialized;
        Object obj;
        // For example, o(1, x) returns the memo byte, o(6, x) returns the default instance, and
        // o(2, m) falls to the default branch.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                obj = new Object[]{"", ""};
                return new tt00(DEFAULT_INSTANCE, "", obj);
            case 3:
                return new ProtoMessageLite6();
            case 4:
                return new ProtoMessageLite6Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // A non-null message stores 1 and a null message stores 0; this branch always
                // returns null.
                if (message == null) {
                    initialized = 0;
                } else {
                    initialized = 1;
                }
                this.memoizedIsInitialized = (byte) initialized;
                return null;
        }
    }
}
