/*
 * Protobuf-lite message holding a float weight and two strings; one default instance is created
 * and registered with the runtime when the class loads. dispatchMethod answers the runtime's
 * requests by number.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessage7 extends GeneratedMessageLite implements Stateful {
    private static final ProtoMessage7 DEFAULT_INSTANCE;
    // Read and written reflectively by the message runtime.
    private float weight_;
    private String label_ = "";
    private String description_ = "";

    static {
        ProtoMessage7 defaultInstance = new ProtoMessage7();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage7.class, defaultInstance);
    }

    @Override
    public final Object dispatchMethod(int i, GeneratedMessageLite message) {
        // The request number is shifted down by one before matching. For example, 1 gives the byte
        // 1, 4 a new message, 5 a builder and 6 the default instance; numbers with no case, such
        // as 2, give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ""};
                ProtoMessage7 defaultInstance = DEFAULT_INSTANCE;
                return new tt00(defaultInstance, "", objArr);
            case 3:
                return new ProtoMessage7();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
