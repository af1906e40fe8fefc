package unnamed;

import com.google.protobuf.Internal;

public final class ProtoMessage14 extends hs00 implements Stateful {
    private static final ProtoMessage14 DEFAULT_INSTANCE;
    private Internal.ProtobufList zbd = ProtoLists.EMPTY;

    static {
        ProtoMessage14 message = new ProtoMessage14();
        DEFAULT_INSTANCE = message;
        hs00.k(ProtoMessage14.class, message);
    }

    @Override
    public final Object o(final int n, final hs00 message) {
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
