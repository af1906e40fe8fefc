/*
 * Protobuf-lite message type with no declared fields of its own. The static block builds and
 * registers its single default instance, and dynamicMethod answers the runtime's per-operation
 * requests.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoDefaultInstance extends GeneratedMessageLite implements Stateful {
    private static final ProtoDefaultInstance DEFAULT_INSTANCE;

    private ReadOnlyList unknownFields = FieldDefaults.EMPTY;

    static {
        ProtoDefaultInstance protoDefaultInstance = new ProtoDefaultInstance();
        DEFAULT_INSTANCE = protoDefaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProtoDefaultInstance.class, protoDefaultInstance);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke invoked, Object arg, Object arg1) {
        // The +1 and -1 cancel out, so the switch is on the plain ordinal of MethodToInvoke.
        int methodToInvoke = invoked.ordinal() + 1;
        switch (methodToInvoke - 1) {
            // In order, the cases report the message as initialized, ignore the memoized flag,
            // supply the schema, create a new instance, create a builder and return the shared
            // default.
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", EntryMessage.class});
            case 3:
                return new ProtoDefaultInstance();
            case 4:
                return new ExtendedHandle(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
