/*
 * Lite protocol-buffer message with two long fields, a byte payload that starts as ByteBlob.EMPTY
 * and an entries list that starts as ProtoArrayList.EMPTY. The shared default instance is created
 * when the class loads and passed to k with the class. The dispatch method hands out that default,
 * new instances, builders and the schema descriptor.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessage3 extends GeneratedMessageLite implements Stateful {
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    private long first_;
    private long second_;
    private ByteBlob payload_ = ByteBlob.EMPTY;
    private Internal.ProtobufList entries_ = ProtoArrayList.EMPTY;

    // Generated-message dispatch: the argument selects the requested operation.
    @Override
    public final Object o(final int n, final GeneratedMessageLite message) {
        // The switch uses n minus one. n of 1 returns 1, 3 the schema, 4 a new message, 5 a
        // builder and 6 the default; any other n, including 2, returns null.
        switch (n - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new SchemaInfo(ProtoMessage3.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", EntryMessage.class });
            case 3:
                return new ProtoMessage3();
            case 4:
                return new ProtoMessage3Builder(ProtoMessage3.DEFAULT_INSTANCE);
            case 5:
                return ProtoMessage3.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        DEFAULT_INSTANCE = new ProtoMessage3();
        // Runs only after DEFAULT_INSTANCE is assigned, so the registered value is never null.
        k(ProtoMessage3.class, ProtoMessage3.DEFAULT_INSTANCE);
    }
}
