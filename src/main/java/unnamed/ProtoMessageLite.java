package unnamed;

public final class ProtoMessageLite extends hs00 implements lt00 {
    private static final ProtoMessageLite DEFAULT_INSTANCE;
    private ReadOnlyList zbd = FieldDefaults.EMPTY_LIST;
    private ReadOnlyList zbe = this.zbd;

    @Override
    public final Object o(int i, hs00 generatedMessageLite) {
        int i1 = i - 1;
        if (i1 != 0) {
            if (i1 != 2) {
                if (i1 != 3) {
                    if (i1 != 4) {
                        if (i1 != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoMessageLiteBuilder(DEFAULT_INSTANCE);
                }
                return new ProtoMessageLite();
            }
            return new tt00(DEFAULT_INSTANCE, "", new Object[]{"", ProtoRecord.class, "", ProtoAliasRecord.class});
        }
        return (byte) 1;
    }

    static {
        ProtoMessageLite instance = new ProtoMessageLite();
        DEFAULT_INSTANCE = instance;
        hs00.k(ProtoMessageLite.class, instance);
    }
}
