/*
 * Protocol-buffers lite message with two int fields and one String field, whose runtime behaviour
 * is dispatched through dynamicMethod. One DEFAULT_INSTANCE is created and registered when the
 * class loads, and dynamicMethod hands it out for default lookups, schema building and builders.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoStringMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ProtoStringMessage DEFAULT_INSTANCE;
    // Field names are looked up reflectively through the message schema
    private int zbd;
    private int zbf;
    private String zbe = "";

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object message, Object arg1) {
        // Adding 1 and subtracting 1 cancel out, so the switch works on the plain ordinal of
        // MethodToInvoke.
        int i = methodToInvoke.ordinal() + 1;
        switch (i - 1) {
            case 0:
                // Returning 1 reports the message as initialized on every check.
                return (byte) 1;
            case 1:
            default:
                // Ordinals without a case of their own, including 1, get null.
                return null;
            case 2:
                // The schema is built from DEFAULT_INSTANCE, the info string and an object array
                // ending in pc00.a.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", pc00.a});

            case 3:
                return new ProtoStringMessage();
            case 4:
                // Builders of type oc00 start from the shared default instance.
                return new oc00(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        ProtoStringMessage protoStringMessage = new ProtoStringMessage();
        DEFAULT_INSTANCE = protoStringMessage;
        // Registering in the static initializer ties it to class loading, so the default is in
        // place before the runtime first asks for this class.
        GeneratedMessageLite.registerDefaultInstance(ProtoStringMessage.class, protoStringMessage);
    }
}
