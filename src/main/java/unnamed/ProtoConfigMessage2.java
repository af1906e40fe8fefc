/*
 * Message class with a shared default instance that is registered when the class loads.
 * dynamicMethod answers requests by number: the memoized initialization byte, field layout info, a
 * new instance, a builder, the default instance, or storing that initialization byte. Fields hold
 * a bit mask, an int limit and four nested messages.
 */
package unnamed;

public final class ProtoConfigMessage2 extends LiteMessageBase implements Stateful {
    private static final ProtoConfigMessage2 DEFAULT_INSTANCE;
    private int bitField0_;
    private FirstPart first_;
    private int limit_;
    /**
     * Starts at 2; the default branch of dynamicMethod later sets it to 1 or 0.
     */
    private byte memoizedIsInitialized = 2;
    private SecondPart second_;
    private FourthPart fourth_;
    private DataMessage third_;

    static {
        ProtoConfigMessage2 protoConfigMessage = new ProtoConfigMessage2();
        DEFAULT_INSTANCE = protoConfigMessage;
        LiteMessageBase.registerDefaultInstance(ProtoConfigMessage2.class, protoConfigMessage);
    }

    @Override // unnamed.LiteMessageBase
    public final Object dynamicMethod(int i, LiteMessageBase liteMessage) {
        boolean z = true;
        // The request number is shifted down by one. Request 1 reads the byte, 3 gives field info,
        // 4 a new instance, 5 a builder and 6 the default instance. Request 2, and anything above
        // 6, falls to the default branch.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                Object[] objArr = {"", "", "", "", SupportedModeFilter.INSTANCE, "", ""};
                ProtoConfigMessage2 protoConfigMessage = DEFAULT_INSTANCE;
                return new MessageFieldInfo(protoConfigMessage, "", objArr);
            case 3:
                return new ProtoConfigMessage2();
            case 4:
                return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // The byte becomes 1 when a non-null message is passed and 0 when null is passed.
                if (liteMessage == null) {
                    z = false;
                }
                this.memoizedIsInitialized = z ? (byte) 1 : (byte) 0;
                return null;
        }
    }
}
