/*
 * Protobuf-lite message with one repeated field, entries, which starts as the shared empty list.
 * The static block creates the single default instance and registers it before any dynamicMethod
 * call can return it. dynamicMethod maps a method code to schema info, a fresh instance, a wrapper
 * around the default, or the default itself.
 */
package unnamed;

import com.google.protobuf.Internal;

public final class GeneratedProtoMessage extends LiteMessageBase implements Stateful {
    private static final GeneratedProtoMessage DEFAULT_INSTANCE;
    private Internal.ProtobufList entries = UnknownFieldSetFactory.EMPTY;

    static {
        GeneratedProtoMessage generatedMessage = new GeneratedProtoMessage();
        DEFAULT_INSTANCE = generatedMessage;
        LiteMessageBase.registerDefaultInstance(GeneratedProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int switchValue, LiteMessageBase arg) {
        // Codes are 1-based, so code 1 returns 1, code 3 builds the schema info, code 4 a new
        // message, code 5 the wrapper and code 6 the default; code 2 and anything else return
        // null.
        switch (switchValue - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] info = {""};
                GeneratedProtoMessage instance = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(instance, "", info);
            case 3:
                return new GeneratedProtoMessage();
            case 4:
                return new ServiceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
