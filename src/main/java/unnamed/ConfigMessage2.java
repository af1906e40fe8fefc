/*
 * Protobuf-lite message class whose single default instance is registered with
 * GeneratedMessageLite in the static block. The runtime calls dynamicMethod to get the memoized
 * initialization state, message info, new instances, builders and the default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ConfigMessage2 extends GeneratedMessageLite implements Stateful {
    private static final ConfigMessage2 DEFAULT_INSTANCE = new ConfigMessage2();
    private int flags_;
    /**
     * index_ and position_ start at -1 instead of the usual zero default.
     */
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
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage2.class, DEFAULT_INSTANCE);
    }

    public ConfigMessage2() {
        // Both list fields start out pointing to the same shared FieldDefaults.EMPTY list.
        ReadOnlyList emptyList = FieldDefaults.EMPTY;
        this.prerequisites_ = emptyList;
        this.subitems_ = emptyList;
    }

    @Override // unnamed.hs00
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object other, Object arg1) {
        // Adding one to the ordinal maps the MethodToInvoke order onto the case labels. For
        // example, ordinal 0 (the memoized isInitialized query) becomes case 1 and is answered
        // with byte 1. Values 2 and 7 fall to the default and return null.
        int i = methodToInvoke.ordinal() + 1;
        switch (i) {
            case 1:
                return (byte) 1;
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", ""});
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
