/*
 * Defines a protobuf lite message with two list fields and a single default instance, which the
 * static block creates and registers. dynamicMethod maps each MethodToInvoke to its answer: the
 * initialized flag, the schema info naming the two element classes, a new message, a builder or
 * the default instance. Other methods get null.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoMessageLite extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ProtoMessageLite DEFAULT_INSTANCE;
    private ReadOnlyList zbd = FieldDefaults.EMPTY_LIST;
    /**
     * zbe is set from zbd, so both start as the same empty list. This depends on zbd being
     * declared first; otherwise zbe would start null.
     */
    private ReadOnlyList zbe = this.zbd;

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object generatedMessageLite, Object arg1) {
        // Adding one and then subtracting one leaves the ordinal itself. So ordinal 0 returns the
        // flag, 2 the info, 3 a new message, 4 a builder and 5 the default instance.
        int i = methodToInvoke.ordinal() + 1;
        int i1 = i - 1;
        if (i1 != 0) {
            if (i1 != 2) {
                if (i1 != 3) {
                    if (i1 != 4) {
                        if (i1 != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoMessageLiteBuilder(DEFAULT_INSTANCE);
                }
                return new ProtoMessageLite();
            }
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ProtoRecord.class, "", ProtoAliasRecord.class});
        }
        return (byte) 1;
    }

    static {
        ProtoMessageLite instance = new ProtoMessageLite();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageLite.class, instance);
    }
}
