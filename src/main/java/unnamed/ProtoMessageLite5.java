package unnamed;

public final class ProtoMessageLite5 extends hs00 implements lt00 {
    private static final ProtoMessageLite5 DEFAULT_INSTANCE;
    private int bitField0_;
    private int bitField1_;

    static {
        ProtoMessageLite5 protoMessageLite5 = new ProtoMessageLite5();
        DEFAULT_INSTANCE = protoMessageLite5;
        hs00.k(ProtoMessageLite5.class, protoMessageLite5);
    }

    @Override
    public final Object o(int i, hs00 message) {
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new m700(DEFAULT_INSTANCE);
                }
                return new ProtoMessageLite5();
            }
            return new tt00(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        }
        return (byte) 1;
    }
}
