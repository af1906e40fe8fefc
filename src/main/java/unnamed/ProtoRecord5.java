/*
 * Protobuf-lite message with a presence bit field, a FloatRectMessage field and a repeated entries
 * list. dispatch answers the runtime's method requests by number: 1 returns byte 1, 3 the
 * MessageInfo schema, 4 a new empty message, 5 a builder and 6 the shared default; 2 and every
 * other number return null.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoRecord5 extends GeneratedMessageLite implements Stateful {
    private static final ProtoRecord5 DEFAULT_INSTANCE = new ProtoRecord5();
    private int bitField0;
    private FloatRectMessage schemaRef;
    /**
     * Starts as the shared empty list, so new messages allocate nothing until entries are added.
     */
    private ReadOnlyList entries = ProtoArrayList.EMPTY;

    static {
        // Registers the default instance when the class loads, before any parsing or building of
        // this type.
        GeneratedMessageLite.registerDefaultInstance(ProtoRecord5.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object dispatch(int i, GeneratedMessageLite generatedMessageLite) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ProtoSubMessage.class});
            case 3:
                return new ProtoRecord5();
            case 4:
                return new ProtoRecordBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
