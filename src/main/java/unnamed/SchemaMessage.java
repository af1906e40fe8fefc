/*
 * Protobuf-lite message class with one registered default instance. dynamicMethod answers the
 * runtime's requests according to the MethodToInvoke ordinal.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SchemaMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static final SchemaMessage DEFAULT_INSTANCE = new SchemaMessage();
    private int bitField0_ = 0;
    private float ratio_;
    private Object value_;

    static {
        GeneratedMessageLite.registerDefaultInstance(SchemaMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object message, Object arg1) {
        // methodId is one above the ordinal and index takes it back, so index equals the ordinal.
        // Index 0 returns 1 as the initialized flag, 2 builds the message info, 3 makes a new
        // instance, 4 wraps the default in a builder holder and 5 returns the default. Other
        // ordinals yield null.
        int methodId = methodToInvoke.ordinal() + 1;
        int index = methodId - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index == 2) {
            Object[] objects = {
                    "",
                    "",
                    "",
                    ProtoMessage16.class,
            };
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
        if (index == 3) {
            return new SchemaMessage();
        }
        if (index == 4) {
            return new DefaultInstanceHolder(DEFAULT_INSTANCE);
        }
        if (index != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
