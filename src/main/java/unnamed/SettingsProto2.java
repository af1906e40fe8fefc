package unnamed;

public final class SettingsProto2 extends hs00 implements Stateful {
    private static final SettingsProto2 DEFAULT_INSTANCE;
    private ReadOnlyList unknownFields;

    static {
        SettingsProto2 defaultInstance = new SettingsProto2();
        DEFAULT_INSTANCE = defaultInstance;
        hs00.k(SettingsProto2.class, defaultInstance);
    }

    public SettingsProto2() {
        this.unknownFields = FieldDefaults.d;
    }


    @Override
    public final Object o(int method, hs00 arg) {
        int action = method - 1;
        if (action != 0) {
            if (action != 2) {
                if (action != 3) {
                    if (action == 4) {
                        za00 builder = new za00(DEFAULT_INSTANCE);
                        return builder;
                    }
                    if (action != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                SettingsProto2 parser = new SettingsProto2();
                return parser;
            }
            Object[] defaultArgs = new Object[]{"", cb00.class};
            SettingsProto2 defaultInstance = DEFAULT_INSTANCE;
            return new tt00(defaultInstance, "", defaultArgs);
        }
        return (byte) 1;
    }
}
