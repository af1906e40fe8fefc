/*
 * Protobuf-lite message whose dynamicMethod answers the library's per-operation requests, mostly
 * from a shared default instance registered when the class loads.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessage22 extends GeneratedMessageLite implements Stateful {
    private static final ProtoMessage22 DEFAULT_INSTANCE = new ProtoMessage22();
    private ReadOnlyList unknownFields = FieldDefaults.EMPTY;

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke invoked, Object arg, Object arg1) {
        // Adding and then subtracting one leaves the ordinal unchanged: 0 reports the message as
        // initialized, 2 builds message info, 3 makes a new instance, 4 wraps the default instance
        // in a DelegatingStreamHandler, and 5 returns the default instance; any other ordinal
        // yields null.
        int methodToInvoke = invoked.ordinal() + 1;
        switch (methodToInvoke - 1) {
            case 0:
                return ((byte) 1);
            case 2:
                Object[] info = {"", ProtoMessage21.class};
                ProtoMessage22 defaultInstance = DEFAULT_INSTANCE;
                return newMessageInfo(defaultInstance, "", info);
            case 3:
                return new ProtoMessage22();
            case 4:
                return new DelegatingStreamHandler(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage22.class, DEFAULT_INSTANCE);
    }
}
