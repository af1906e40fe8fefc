/*
 * Protobuf-lite message type whose default instance is created and registered once in the static
 * initializer. dispatch answers the runtime's requests for that instance, for new instances,
 * builders and message info.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessage20 extends GeneratedMessageLite implements Stateful {
    private static final ProtoMessage20 DEFAULT_INSTANCE;
    private int sourceHeight_;
    private int targetHeight_;
    private int sourceWidth_;
    private int targetWidth_;
    private String name_ = "";
    private String label_ = "";

    static {
        ProtoMessage20 defaultInstance = new ProtoMessage20();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage20.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int i, GeneratedMessageLite message) {
        // The operation number is lowered by one before matching: 1 returns the byte 1, 4 a new
        // empty message, 5 a builder on the default instance, 6 the default itself, and 2 or any
        // unmatched number null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new ProtoMessage20();
            case 4:
                return new ProtoMessage20Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
