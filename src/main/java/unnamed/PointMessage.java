package unnamed;

public final class PointMessage extends hs00 implements lt00 {
    private static final PointMessage defaultInstance = new PointMessage();
    // Message fields, accessed by the protobuf runtime.
    private int zbd;
    private double zbe;
    private double zbf;

    static {
        hs00.k(PointMessage.class, defaultInstance);
    }

    @Override
    public final Object o(int method, hs00 message) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"", "", ""};
                PointMessage defaultValue = defaultInstance;
                return new tt00(defaultValue, "", objects);
            case 3:
                return new PointMessage();
            case 4:
                return new eo00(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }
}
