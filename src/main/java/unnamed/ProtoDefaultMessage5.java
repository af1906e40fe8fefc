/*
 * Lite protobuf message with a suggestions field that starts as st00.d. ProtoDefaultMessage5Entry
 * is named in its field info. A shared default instance is created and registered when the class
 * loads, and dynamicMethod answers the runtime's requests from it.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoDefaultMessage5 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ProtoDefaultMessage5 DEFAULT_INSTANCE;
    private os00 suggestions = st00.d;

    static {
        ProtoDefaultMessage5 instance = new ProtoDefaultMessage5();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ProtoDefaultMessage5.class, instance);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object extensions, Object arg1) {
        // Adding and then subtracting one leaves the ordinal unchanged. Ordinal 0 returns the
        // initialized flag 1, 2 the message info, 3 a new instance, 4 a builder and 5 the default
        // instance. Any other ordinal, including 1, returns null.
        int i = methodToInvoke.ordinal() + 1;
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] fields = {
                    "",
                    ProtoDefaultMessage5Entry.class,
                };
                return newMessageInfo(DEFAULT_INSTANCE, "", fields);
            }
            case 3:
                return new ProtoDefaultMessage5();
            case 4:
                return new ProtoDefaultMessage5Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
