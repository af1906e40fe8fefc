/*
 * A protobuf-lite message with two int fields and one ProtoSettings field. Its default instance is
 * created and registered once, when the class loads. dynamicMethod dispatches on the operation
 * number minus one and returns the byte 1, null, the schema info, a new instance, a builder or the
 * shared default instance.
 */
package unnamed;

public final class ProtoMessage5 extends MessageLiteBase implements Stateful {
    private static final ProtoMessage5 DEFAULT_INSTANCE;
    // Field names are resolved reflectively by the message schema.
    private int zbd;
    private int zbe;
    private ProtoSettings zbf;

    static {
        ProtoMessage5 defaultInstance = new ProtoMessage5();
        DEFAULT_INSTANCE = defaultInstance;
        MessageLiteBase.registerDefaultInstance(ProtoMessage5.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i, MessageLiteBase hs) {
        // Example: operation 4 becomes case 3 and yields a new empty message. Numbers outside 1 to
        // 6 return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] os = {"", "", ProtoFields.DEFAULT, ""};
                ProtoMessage5 defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance, "", os);
            case 3:
                return new ProtoMessage5();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
