package unnamed;

public final class ConfigMessage2 extends hs00 implements Stateful {
    private static final ConfigMessage2 DEFAULT_INSTANCE = new ConfigMessage2();
    private int flags_;
    private int index_ = -1;
    private String name_ = "";
    private GeneratedProtoMessageA options_;
    private int position_ = -1;
    private ReadOnlyList prerequisites_;
    private RangeSpec range_;
    private float ratio_;
    private ExtrasHolder reference_;
    private ReadOnlyList subitems_;

    static {
        hs00.k(ConfigMessage2.class, DEFAULT_INSTANCE);
    }

    public ConfigMessage2() {
        ReadOnlyList emptyList = FieldDefaults.EMPTY;
        this.prerequisites_ = emptyList;
        this.subitems_ = emptyList;
    }

    @Override // unnamed.hs00
    public final Object o(int i, hs00 other) {
        switch (i) {
            case 1:
                return (byte) 1;
            case 3:
                return new tt00(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", ""});
            case 4:
                return new ConfigMessage2();
            case 5:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
