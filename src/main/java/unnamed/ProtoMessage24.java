/*
 * Protobuf-lite message whose dynamicMethod answers the runtime's requests by MethodToInvoke
 * ordinal. Its single default instance is created and registered when the class initialises.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessage24 extends GeneratedMessageLite
        implements Stateful {
    private int firstFieldIndex = -1;

    private int secondFieldIndex = -1;

    private ls00 defaultListField = wr00.d;

    private ms00 defaultMapField = is00.d;

    private ls00 listField = defaultListField;

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object other, Object arg1) {
        int method = methodToInvoke.ordinal() + 1;
        // Adding and then subtracting one leaves the plain ordinal. Ordinal 0 reports initialized
        // (1), 2 builds message info, 3 gives a new instance, 4 a builder and 5 the default
        // instance; any other ordinal gives null.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = {"", "", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new ProtoMessage24();
            }
            case 4: {
                return new ProtoMessageFactory(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    private static final ProtoMessage24 DEFAULT_INSTANCE;

    static {
        ProtoMessage24 defaultInstance = new ProtoMessage24();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration lets GeneratedMessageLite look up this default instance by the class.
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage24.class, defaultInstance);
    }

    private int bits;
}
