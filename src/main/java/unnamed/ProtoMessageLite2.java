/*
 * Protobuf-lite message with a boolean, an int, a string and an enum-coded int field, plus a
 * presence bit field. dynamicMethod answers the runtime's requests by numeric code.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessageLite2 extends GeneratedMessageLite implements Stateful {
    private static final ProtoMessageLite2 DEFAULT_INSTANCE = new ProtoMessageLite2();
    private int bitField0_;
    private boolean booleanValue_;
    private int intValue_;
    private String stringValue_ = "";
    private int enumValue_ = 1;

    static {
        // Registering the default instance lets GeneratedMessageLite look it up by class. It runs
        // after DEFAULT_INSTANCE is assigned because static initializers execute in textual order.
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageLite2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final int n, final GeneratedMessageLite l) {
        // Codes are shifted down by one. Code 1 gives byte 1, 3 gives message info built on the
        // default instance, 4 a new message, 5 a GeneratedMessageLite2 over the default, and 6 the
        // default itself. Every other code gives null.
        switch (n - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] array = {"", "", "", FieldVerifier.INSTANCE, "", ""};
                final ProtoMessageLite2 defaultInstance = ProtoMessageLite2.DEFAULT_INSTANCE;
                return newMessageInfo(defaultInstance, "", array);
            }
            case 3: {
                return new ProtoMessageLite2();
            }
            case 4: {
                return new GeneratedMessageLite2(DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoMessageLite2.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
