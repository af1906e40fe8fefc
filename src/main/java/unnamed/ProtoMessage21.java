/*
 * A protobuf-lite message class with no accessors of its own, registered with GeneratedMessageLite
 * through its default instance. The runtime calls dynamicMethod to build, describe and copy
 * instances.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessage21 extends GeneratedMessageLite implements ApiDuration {
    private static final ProtoMessage21 DEFAULT_INSTANCE;
    private Object value;
    private int flags = 0;

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object argument, Object arg1) {
        // Adding 1 and then switching on method - 1 is the same as switching on the ordinal
        // itself.
        int method = methodToInvoke.ordinal() + 1;
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The message info is built from the default instance, a descriptor string and an
                // array that lists the SyncStateMessage and MessageField classes.
                Object[] objects = {"", "", SyncStateMessage.class, MessageField.class};
                ProtoMessage21 protoMessage21 = DEFAULT_INSTANCE;
                return newMessageInfo(protoMessage21, "", objects);
            case 3:
                // Ordinal 3 gives a new empty message, 4 a builder seeded from the default
                // instance, and 5 the default instance itself.
                return new ProtoMessage21();
            case 4:
                return new InstanceBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // The default instance is created and registered once, when the class loads, so the
        // runtime can find it by class.
        ProtoMessage21 protoMessage21 = new ProtoMessage21();
        DEFAULT_INSTANCE = protoMessage21;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage21.class, protoMessage21);
    }
}
