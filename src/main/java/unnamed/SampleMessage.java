/*
 * Protobuf-lite message with count, timestamp and weight fields. A static block creates and
 * registers the shared default instance. dynamicMethod answers the runtime's requests, such as for
 * new instances, builders or the default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class SampleMessage extends GeneratedMessageLite implements Stateful {
    private static final SampleMessage DEFAULT_INSTANCE;
    private int count_;
    private long timestampMicros_;
    private float weight_;

    static {
        SampleMessage sampleMessage = new SampleMessage();
        DEFAULT_INSTANCE = sampleMessage;
        GeneratedMessageLite.registerDefaultInstance(SampleMessage.class, sampleMessage);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object generatedMessageLite, Object arg1) {
        // Adding one and then subtracting one leaves the enum ordinal. The cases follow
        // protobuf-lite's MethodToInvoke order: 0 is the memoized is-initialized query (always 1),
        // 2 builds message info, 3 makes a mutable instance, 4 makes a builder and 5 returns the
        // default. Ordinal 1 and anything from 6 up return null.
        int signatureCheck = methodToInvoke.ordinal() + 1;
        switch (signatureCheck - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new SampleMessage();
            case 4:
                return new SampleMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
