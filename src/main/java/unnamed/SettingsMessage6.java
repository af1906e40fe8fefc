package unnamed;

public final class SettingsMessage6 extends hs00 implements Stateful {
    private static final SettingsMessage6 DEFAULT_INSTANCE;
    private int bitField0;
    private ProtoLiteMessage config;
    private String name_ = "";
    private ReadOnlyList items_ = ReadOnlyLists.EMPTY;
    private ReadOnlyList auxiliaryItems_ = items_;
    private byte memoizedIsInitialized = 2;

    static {
        SettingsMessage6 settingsMessage6 = new SettingsMessage6();
        DEFAULT_INSTANCE = settingsMessage6;
        hs00.k(SettingsMessage6.class, settingsMessage6);
    }

    @Override
    public final Object o(int i, hs00 message) {
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            this.memoizedIsInitialized = message == null ? (byte) 0 : (byte) 1;
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
                }
                return new SettingsMessage6();
            }
            return new tt00(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
        }
        return this.memoizedIsInitialized;
    }
}
