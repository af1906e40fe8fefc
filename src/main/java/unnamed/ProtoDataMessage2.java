package unnamed;

public final class ProtoDataMessage2 extends hs00 implements Stateful {
    private static final ProtoDataMessage2 DEFAULT_INSTANCE = new ProtoDataMessage2();
    private int zbd;
    private LeadingMessage zbe;
    private MiddleMessage zbf;
    private TrailingMessage zbg;

    static {
        hs00.k(ProtoDataMessage2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object o(int method, hs00 arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objectInfoFields = {"", "", "", ""};
                ProtoDataMessage2 defaultInstanceBasedOnType = DEFAULT_INSTANCE;
                return new tt00(defaultInstanceBasedOnType, "", objectInfoFields);
            case 3:
                return new ProtoDataMessage2();
            case 4:
                return new ProtoDataMessage2Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
