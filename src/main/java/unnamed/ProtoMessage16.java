/*
 * Protobuf-lite message holding a repeated items list. The static block creates the default
 * instance and registers it with GeneratedMessageLite. The runtime then calls dynamicMethod for
 * initialization state, message info, new instances, builders and the default instance.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessage16 extends GeneratedMessageLite implements Stateful {
    private static final ProtoMessage16 DEFAULT_INSTANCE;
    private Internal.ProtobufList items = ProtoArrayList.EMPTY;

    static {
        ProtoMessage16 protoMessage16 = new ProtoMessage16();
        DEFAULT_INSTANCE = protoMessage16;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage16.class, protoMessage16);
    }

    @Override // unnamed.GeneratedMessageLite
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object generatedMessageLite, Object arg1) {
        // Adding 1 to the protobuf MethodToInvoke ordinal gives case 1 for
        // GET_MEMOIZED_IS_INITIALIZED, 3 for BUILD_MESSAGE_INFO, 4 for NEW_MUTABLE_INSTANCE, 5 for
        // NEW_BUILDER and 6 for GET_DEFAULT_INSTANCE.
        int i = methodToInvoke.ordinal() + 1;
        switch (i) {
            case 1:
                return (byte) 1;
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 4:
                return new ProtoMessage16();
            case 5:
                // Builders start from the shared default instance.
                return new ProtoMessage16Builder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
