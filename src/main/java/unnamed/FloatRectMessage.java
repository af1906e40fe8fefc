/*
 * Lite message with four float fields and a presence bit field. A single default instance is built
 * and registered with GeneratedMessageLite3 when the class loads, before any dispatch call.
 */
package unnamed;

public final class FloatRectMessage extends GeneratedMessageLite3 implements MessageLiteDispatch {
    private static final FloatRectMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private float x_;
    private float y_;
    private float width_;
    private float height_;

    static {
        FloatRectMessage defaultInstance = new FloatRectMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite3.registerDefaultInstance(FloatRectMessage.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int i, GeneratedMessageLite3 generatedMessageLite3) {
        switch (i) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 4:
                return new FloatRectMessage();
            case 5:
                return new FloatRectBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
