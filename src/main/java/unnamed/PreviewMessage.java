package unnamed;

public final class PreviewMessage extends hs00 implements Stateful {
    private static final PreviewMessage DEFAULT_INSTANCE = new PreviewMessage();
    private int bitField;
    private ProtoMessage14 timestamp;
    private ScaledRectMessage payload;
    private boolean flag;
    private byte memoizedIsInitialized = 2;
    private String title = "";

    static {
        hs00.k(PreviewMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object o(int i, hs00 hs) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                Object[] objects = {"", "", "", "", ""};
                return new tt00(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new PreviewMessage();
            case 4:
                return new MessageFactory2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = hs == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
