package unnamed;

public final class ProtoMessage17 extends hs00 implements Stateful {
    private static final ProtoMessage17 DEFAULT_INSTANCE;
    private ReadOnlyList unknownFields_ = FieldDefaults.EMPTY_LIST;

    static {
        ProtoMessage17 protoMessage17 = new ProtoMessage17();
        DEFAULT_INSTANCE = protoMessage17;
        hs00.k(ProtoMessage17.class, protoMessage17);
    }

    @Override
    public final Object o(int i, hs00 arg) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {"", ProtoFields.class};
                ProtoMessage17 protoMessage17 = DEFAULT_INSTANCE;
                return new tt00(protoMessage17, "", objArr);
            case 3:
                return new ProtoMessage17();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
