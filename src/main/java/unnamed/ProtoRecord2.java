/*
 * Protobuf-lite message holding a name, two repeated fields, a timestamp and a presence bit field;
 * dispatchMethod answers runtime requests by number.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoRecord2 extends GeneratedMessageLite implements Stateful {
    private static final ProtoRecord2 DEFAULT_INSTANCE;
    private int bitField0_;
    private String name_ = "";
    private ProtobufList elements_;
    private ProtobufList items_;
    private long timestamp_;

    @Override
    public final Object dispatchMethod(int i, GeneratedMessageLite generatedMessageLite) {
        // The request number is shifted down by one: 1 gives the initialized byte 1, 3 the message
        // info, 4 a new instance, 5 a builder, 6 the shared default, and 2 or any other number
        // gives null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", "", ProtoRecordItem.class, ""};
                ProtoRecord2 protoRecord = DEFAULT_INSTANCE;
                return new MessageInfo(protoRecord, "", objArr);
            case 3:
                return new ProtoRecord2();
            case 4:
                return new ProtoRecord2Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ProtoRecord2 protoRecord = new ProtoRecord2();
        DEFAULT_INSTANCE = protoRecord;
        GeneratedMessageLite.registerDefaultInstance(ProtoRecord2.class, protoRecord);
    }

    {
        // Both repeated fields start on the same shared empty list, never null.
        ProtobufList emptyList = ProtobufArrayList.EMPTY_LIST;
        this.items_ = emptyList;
        this.elements_ = this.items_;
    }
}
