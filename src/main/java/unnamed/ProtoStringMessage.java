package unnamed;

public final class ProtoStringMessage extends hs00 implements lt00 {
    private static final ProtoStringMessage DEFAULT_INSTANCE;
    // Field names are looked up reflectively through the message schema
    private int zbd;
    private int zbf;
    private String zbe = "";

    @Override
    public final Object o(int i, hs00 message) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new tt00(DEFAULT_INSTANCE, "", new Object[]{"", "", "", pc00.a});

            case 3:
                return new ProtoStringMessage();
            case 4:
                return new oc00(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        ProtoStringMessage protoStringMessage = new ProtoStringMessage();
        DEFAULT_INSTANCE = protoStringMessage;
        hs00.k(ProtoStringMessage.class, protoStringMessage);
    }
}
