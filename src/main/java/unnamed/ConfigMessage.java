/*
 * Lite protocol-buffer message with name, description, ratio and a repeated extra field. Its
 * dynamicMethod switch answers the runtime's requests for the default instance, a new instance, a
 * builder, schema info and the initialized flag.
 */
package unnamed;

public final class ConfigMessage extends GeneratedMessageLite3 implements MessageLiteDispatch {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int bitField0_;
    /**
     * Cached initialized state; the default case of dynamicMethod overwrites it with 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    private String name_ = "";
    private String description_ = "";
    private float ratio_;
    private ReadOnlyList extra_ = FieldDefaults.EMPTY_LIST;

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite3 generatedMessageLite3) {
        switch (i) {
            case 1:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 3:
                Object[] objArr = {"", "", "", "", ProtoFieldType.class, ""};
                ConfigMessage defaultInstance = DEFAULT_INSTANCE;

                return new RawMessageInfo2(defaultInstance, "", objArr);
            case 4:
                return new ConfigMessage();
            case 5:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = generatedMessageLite3 == null ? (byte) 0 : 1;
                return null;
        }
    }

    static {
        // The static initializer creates and registers the default instance, so it exists before
        // dynamicMethod cases 3, 5 or 6 read DEFAULT_INSTANCE.
        ConfigMessage defaultInstance = new ConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite3.registerDefaultInstance(ConfigMessage.class, defaultInstance);
    }
}
