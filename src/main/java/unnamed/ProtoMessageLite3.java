package unnamed;

public final class ProtoMessageLite3 extends hs00 implements lt00 {
    private static final ProtoMessageLite3 DEFAULT_INSTANCE = new ProtoMessageLite3();
    private os00 items = st00.d;

    static {
        hs00.k(ProtoMessageLite3.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object o(int method, hs00 hs) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", c700.class};
                return new tt00(ProtoMessageLite3.DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessageLite3();
            case 4:
                return new z600(ProtoMessageLite3.DEFAULT_INSTANCE);
            case 5:
                return ProtoMessageLite3.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
