/*
 * Lite protobuf message holding a timestamp, two sub-message fields, a repeated list and a
 * presence bitfield; its default instance is registered when the class loads. dynamicMethod
 * dispatches on n - 1: case 0 returns the memoized initialization byte, 2 the schema MessageInfo,
 * 3 a new instance, 4 a StreamWrapper and 5 the default instance.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;

final public class ProtoMessage2 extends GeneratedMessageLite2 {
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private int bitField0_;
    private long timestamp_;
    private ProtoMessage19 field_;
    private ProtoSubMessage field2_;
    private byte memoizedIsInitialized = 2;
    private Internal.ProtobufList items_ = FieldDefaults.EMPTY_LIST;

    static {
        final ProtoMessage2 defaultInstance = new ProtoMessage2();
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE = defaultInstance);
    }

    @Override
    public final Object dynamicMethod(final int n, final GeneratedMessageLite arg) {
        switch (n - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2: {
                return new MessageInfo(ProtoMessage2.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ProtoListEntry.class, ""});
            }
            case 3:
                return new ProtoMessage2();
            case 4:
                return new StreamWrapper(ProtoMessage2.DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            // Every other code lands here; for example, n = 2 gives n - 1 = 1. The byte becomes 0
            // for a null arg and 1 otherwise, and null is returned.
            default: {
                memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
            }
        }
    }
}
