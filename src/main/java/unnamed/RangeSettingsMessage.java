package unnamed;

public final class RangeSettingsMessage extends hs00 implements Stateful {
    private static final RangeSettingsMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private RangeConfigMessage config_;
    private double maxValue_;
    private double minValue_;

    static {
        RangeSettingsMessage rangeSettingsMessage = new RangeSettingsMessage();
        DEFAULT_INSTANCE = rangeSettingsMessage;
        hs00.k(RangeSettingsMessage.class, rangeSettingsMessage);
    }

    @Override // unnamed.hs00
    public final Object o(int method, hs00 arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new tt00(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new RangeSettingsMessage();
            case 4:
                return new RangeSettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
