package unnamed;

public final class ProtoDefaultMessage5 extends hs00 implements lt00 {
    private static final ProtoDefaultMessage5 DEFAULT_INSTANCE;
    private os00 suggestions = st00.d;

    static {
        ProtoDefaultMessage5 instance = new ProtoDefaultMessage5();
        DEFAULT_INSTANCE = instance;
        hs00.k(ProtoDefaultMessage5.class, instance);
    }

    @Override
    public final Object o(int i, hs00 extensions) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] fields = {
                    "",
                    ProtoDefaultMessage5Entry.class,
                };
                return new tt00(DEFAULT_INSTANCE, "", fields);
            }
            case 3:
                return new ProtoDefaultMessage5();
            case 4:
                return new ProtoDefaultMessage5Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
