package unnamed;

public final class TimingConfig2 extends hs00 implements lt00 {

    private static final TimingConfig2 DEFAULT_INSTANCE = new TimingConfig2();

    // Field names are kept because the message schema refers to them by name.
    private int zbd;

    private float zbe;

    private float zbf;

    private float zbg;

    private int zbi;

    private float zbj;

    private int zbh = 15000;

    static {
        hs00.k(TimingConfig2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object o(int method, hs00 message) {
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return TimingConfig2.DEFAULT_INSTANCE;
                    }
                    return new syz(TimingConfig2.DEFAULT_INSTANCE);
                }
                return new TimingConfig2();
            }
            Object[] objects = new Object[9];
            objects[0] = "";
            objects[1] = "";
            objects[2] = "";
            objects[3] = "";
            objects[4] = "";
            uyz verifier = uyz.a;
            objects[5] = tyz.a;
            objects[6] = "";
            objects[7] = verifier;
            objects[8] = "";
            TimingConfig2 defaultInstance = TimingConfig2.DEFAULT_INSTANCE;
            return new tt00(defaultInstance,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
