/*
 * Protobuf-lite message with two string fields whose single default instance is created and
 * registered with GeneratedMessage when the class loads. dispatch answers framework requests by
 * number. It returns a constant byte, message info, a new instance, a builder, the default
 * instance, or a lazily built parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class RolloutMessage extends GeneratedMessage implements DynamicMessage {
    private static final RolloutMessage DEFAULT_INSTANCE;
    private static volatile KeyParser PARSER;
    private int bitField0;
    private String firstText = "";
    private String secondText = "";

    static {
        RolloutMessage messageLiteMK = new RolloutMessage();
        DEFAULT_INSTANCE = messageLiteMK;
        GeneratedMessage.registerDefaultInstance(RolloutMessage.class, messageLiteMK);
    }

    @Override
    public final Object dispatch(int method) {
        // Requests are numbered from 1, so request 1 lands in case 0 and request 7 lands in case
        // 6.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                RolloutMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo2(defaultInstance, "", objects);
            case 3:
                return new RolloutMessage();
            case 4:
                return new RolloutMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: PARSER is volatile and is rechecked inside the class
                // lock, so concurrent callers create only one parser.
                KeyParser parser = PARSER;
                if (parser == null) {
                    synchronized (RolloutMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
