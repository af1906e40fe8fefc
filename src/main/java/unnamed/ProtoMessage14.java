/*
 * Protobuf lite message with one repeated field, zbd, starting as ProtoLists.EMPTY; the shared
 * default instance is created and registered when the class loads.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessage14 extends GeneratedMessageLite implements Stateful {
    private static final ProtoMessage14 DEFAULT_INSTANCE;
    private Internal.ProtobufList zbd = ProtoLists.EMPTY;

    static {
        ProtoMessage14 message = new ProtoMessage14();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage14.class, message);
    }

    @Override
    public final Object o(final int n, final GeneratedMessageLite message) {
        // Dispatch is on n - 1: n = 1 returns byte 1, 3 a tt00 built on the default instance, 4 a
        // new instance, 5 a DefaultInstanceWrapper, 6 the default instance, and any other n null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 5: {
                return ProtoMessage14.DEFAULT_INSTANCE;
            }
            case 4: {
                return new DefaultInstanceWrapper(ProtoMessage14.DEFAULT_INSTANCE);
            }
            case 3: {
                return new ProtoMessage14();
            }
            case 2: {
                return new tt00(ProtoMessage14.DEFAULT_INSTANCE, "", new Object[]{"", ProtoFieldType.class});
            }
            case 0: {
                return (byte) 1;
            }
        }
    }
}
