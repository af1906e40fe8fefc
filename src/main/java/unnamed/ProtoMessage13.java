/*
 * A protobuf-lite message type with no fields; its default instance is registered when the class
 * loads.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessage13 extends GeneratedMessageLite implements Stateful {
    private static final ProtoMessage13 DEFAULT_INSTANCE = new ProtoMessage13();
    private UnknownFields unknownFields = UnknownFieldSetLiteFactory.EMPTY;

    static {
        registerDefaultInstance(ProtoMessage13.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object extension, Object arg1) {
        // Adding 1 and then subtracting 1 switches on the plain ordinal. Ordinal 0 reports the
        // message as initialized, 2 supplies empty message info, 3 makes a fresh instance, 4
        // returns an HsAdapter over the default instance and 5 returns the default instance.
        // Ordinal 1 and all others return null.
        int method = methodToInvoke.ordinal() + 1;
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                break;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new ProtoMessage13();
            case 4:
                return new HsAdapter(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
        return null;
    }

}
