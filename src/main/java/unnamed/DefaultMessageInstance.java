package unnamed;

public final class DefaultMessageInstance extends MessageBase {
    private static final DefaultMessageInstance DEFAULT_INSTANCE;
    private byte initState = 2;

    static {
        DefaultMessageInstance defaultMessageInstance = new DefaultMessageInstance();
        DEFAULT_INSTANCE = defaultMessageInstance;
        GeneratedMessageBase.registerDefaultInstance(DefaultMessageInstance.class, defaultMessageInstance);
    }

    public static DefaultMessageInstance getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int methodToInvoke, GeneratedMessageBase arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return this.initState;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "\u0003\0", null);
            case 3:
                return new DefaultMessageInstance();
            case 4:
                return new MutableProtoWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.initState = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
