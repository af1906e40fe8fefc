/*
 * A protobuf-lite message with a text string, a float value and a bit field. dynamicMethod answers
 * the runtime's requests for initialization state, message info, a new instance, a builder and the
 * shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TextFloatMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final TextFloatMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private String text_ = "";
    private float value_;

    static {
        TextFloatMessage textFloatMessage = new TextFloatMessage();
        DEFAULT_INSTANCE = textFloatMessage;
        // Registration lets the protobuf runtime find the default instance by class; it happens
        // once, when the class loads.
        GeneratedMessageLite.registerDefaultInstance(TextFloatMessage.class, textFloatMessage);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg, Object arg1) {
        // Adding 1 and then subtracting 1 leaves the ordinal, so the cases follow MethodToInvoke's
        // declaration order.
        int method = methodToInvoke.ordinal() + 1;
        switch (method - 1) {
            case 0:
                // Initialization is always reported as 1, so the request to set it (case 1) needs
                // no storage and returns null.
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new TextFloatMessage();
            case 4:
                // The builder request gets he00 wrapping the default instance.
                return new he00(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
