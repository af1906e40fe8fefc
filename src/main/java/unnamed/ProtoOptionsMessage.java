/*
 * Protobuf-lite style message with no fields of its own. Its single default instance is created
 * and registered with GeneratedMessageBase at class load, and dynamicMethod answers runtime
 * requests by operation code.
 */
package unnamed;

public final class ProtoOptionsMessage extends GeneratedMessageBase implements ConfigurableBase {
    private static final ProtoOptionsMessage DEFAULT_INSTANCE;

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase generatedMessageBase) {
        // Codes are one-based: i=1 reaches case 0 and returns 1, reporting the message as
        // initialized. i=4 makes a new instance, i=5 a builder on the default, i=6 returns the
        // default itself and i=3 the message info; any other code yields null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new ProtoOptionsMessage();
            case 4:
                return new OptionsMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", null);
            default:
                return null;
        }
    }

    static {
        ProtoOptionsMessage protoOptionsMessage = new ProtoOptionsMessage();
        DEFAULT_INSTANCE = protoOptionsMessage;
        GeneratedMessageBase.registerDefaultInstance(ProtoOptionsMessage.class, protoOptionsMessage);
    }
}
