package unnamed;

public final class ProtoMessage19
extends hs00
implements lt00 {
    private static final ProtoMessage19 DEFAULT_INSTANCE;
    private int zbd;
    private int zbe;
    private int zbf;
    private int zbg;
    private int zbh;

    static {
        ProtoMessage19 defaultInstance;
        DEFAULT_INSTANCE = defaultInstance = new ProtoMessage19();
        hs00.k(ProtoMessage19.class, defaultInstance);
    }

    @Override
    public final Object o(int method, hs00 other) {
        switch (method - 1) {
            default: {
                return null;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 4: {
                return new ProtoDefaultFactory(DEFAULT_INSTANCE);
            }
            case 3: {
                return new ProtoMessage19();
            }
            case 2: {
                Object[] infoObjects = new Object[]{"", "", "", "", ""};
                return new tt00(DEFAULT_INSTANCE, "", infoObjects);
            }
            case 0: 
        }
        return (byte)1;
    }
}
