/*
 * Protobuf lite message type with a registered default instance; dynamicMethod answers the
 * runtime's per-operation requests by switching on the MethodToInvoke ordinal.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoMessage19
extends GeneratedMessageLite
implements MessageLiteOrBuilder {
    private static final ProtoMessage19 DEFAULT_INSTANCE;
    private int zbd;
    private int zbe;
    private int zbf;
    private int zbg;
    private int zbh;

    static {
        ProtoMessage19 defaultInstance;
        // Registering in the static block lets the protobuf runtime look up the default instance
        // by class.
        DEFAULT_INSTANCE = defaultInstance = new ProtoMessage19();
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage19.class, defaultInstance);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object other, Object arg1) {
        // Adding one and then subtracting it leaves the plain ordinal, so ordinal 0 reaches case 0
        // and falls through to return (byte)1, while ordinals 1 and 6 hit default and return null.
        int method = methodToInvoke.ordinal() + 1;
        switch (method - 1) {
            default: {
                return null;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 4: {
                return new ProtoDefaultFactory(DEFAULT_INSTANCE);
            }
            case 3: {
                return new ProtoMessage19();
            }
            case 2: {
                Object[] infoObjects = new Object[]{"", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", infoObjects);
            }
            case 0: 
        }
        return (byte)1;
    }
}
