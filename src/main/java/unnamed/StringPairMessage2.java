/*
 * Lite message with two string fields, name and value, which both start as empty strings, plus a
 * presence bit field. A single default instance is built and registered with GeneratedMessageBase
 * when the class loads.
 */
package unnamed;

public final class StringPairMessage2 extends GeneratedMessageBase implements ConfigurableBase {
    private static final StringPairMessage2 DEFAULT_INSTANCE;
    private int bitField0_;
    private String name_ = "";
    private String value_ = "";

    static {
        StringPairMessage2 defaultInstance = new StringPairMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(StringPairMessage2.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int i, GeneratedMessageBase generatedMessageBase) {
        switch (i) {
            case 1:
                return (byte) 1;
            case 3:
                return new SchemaMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 4:
                return new StringPairMessage2();
            case 5:
                return new StringPairBuilder2(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
