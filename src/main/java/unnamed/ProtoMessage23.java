/*
 * Declares message fields whose shared default instance is created and registered with
 * GeneratedMessageLite3 when the class loads. dynamicMethod answers numbered requests from that
 * base class: the cached initialized flag, field layout info, a new instance, a builder or the
 * default instance.
 */
package unnamed;

public final class ProtoMessage23 extends GeneratedMessageLite3 implements MessageLiteDispatch {
    private static final ProtoMessage23 DEFAULT_INSTANCE;
    private int bitField0;
    private Object prompt_;
    private boolean enabled_;
    private ConfigMessage config_;
    private boolean verified_;
    private ProtoDefaultInstance source_;
    private float ratio_;
    private boolean visible_;
    private boolean pinned_;
    private boolean expanded_;
    private float weight_;
    private int count_;
    private OptionsMessage options_;
    private int memoizedHashCode = 0;
    private byte memoizedIsInitialized = 2;
    private int memoizedSerializedSize = -1;

    static {
        ProtoMessage23 defaultInstance = new ProtoMessage23();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite3.registerDefaultInstance(ProtoMessage23.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite3 generatedMessageLite3) {
        int i2;
        // Requests are numbered from 1, so i = 4 returns a new empty message and i = 6 returns the
        // default. i = 2 and any unlisted number fall to the default branch.
        switch (i - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                Object[] objArr = {"", "", "", EmbeddedMessage.class, "", "", "", "", "", "", "", "", "", "", "", "", NestedMessage.class};
                ProtoMessage23 defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo2(defaultInstance, "", objArr);
            case 3:
                return new ProtoMessage23();
            case 4:
                return new ProtoMessage23Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                if (generatedMessageLite3 == null) {
                    i2 = 0;
                } else {
                    i2 = 1;
                }
                // Caches 1 when an argument is given and 0 when it is null.
                this.memoizedIsInitialized = (byte) i2;
                return null;
        }
    }
}
