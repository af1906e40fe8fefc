/*
 * Lite message with two string fields, title and subtitle, that both default to empty, plus a
 * presence bit field. dynamicMethod answers numbered runtime requests: it reports the initialized
 * flag, returns message info, or creates a new instance or a builder. It can also return the
 * shared default instance.
 */
package unnamed;

public final class TextPairMessage extends GeneratedMessageLite3 implements MessageLiteDispatch {
    private static final TextPairMessage DEFAULT_INSTANCE;
    private int bitField;
    private String title = "";
    private String subtitle = "";

    static {
        // The default instance is created and registered once, when the class loads, and builders
        // are seeded from it.
        TextPairMessage textPairMessage = new TextPairMessage();
        DEFAULT_INSTANCE = textPairMessage;
        GeneratedMessageLite3.registerDefaultInstance(TextPairMessage.class, textPairMessage);
    }

    @Override
    public final Object dynamicMethod(int methodId, GeneratedMessageLite3 arg1) {
        // methodId is shifted down by one: id 1 returns byte 1, id 3 message info, id 4 a new
        // instance, id 5 a builder, id 6 the default, and any other id, including 2, returns null.
        int i = methodId - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            Object[] objArr = {"", "", ""};
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", objArr);
        }
        if (i != 3) {
            if (i == 4) {
                return new TextPairMessageBuilder(DEFAULT_INSTANCE);
            }
            if (i != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new TextPairMessage();
    }
}
