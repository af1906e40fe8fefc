/*
 * Protobuf-lite message holding a name, payload bytes, a label, repeated ProtoValueMessage items,
 * repeated string tags, an enabled flag and a timestamp. Setters reject null through getClass and
 * record presence in bitField0_. Repeated lists start as the shared empty list and are swapped for
 * a mutable copy on the first add. dynamicMethod serves the runtime's generic operations: message
 * info, new instance, builder, default instance and a lazily created shared parser.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessage6 extends GeneratedMessage implements DynamicMessage {
    private static volatile MessageParser PARSER;
    /**
     * Shared template instance; its initializer runs before the static block below registers it,
     * because static initializers execute in textual order.
     */
    private static final ProtoMessage6 DEFAULT_INSTANCE = new ProtoMessage6();
    /**
     * Presence bits: 1 name, 2 payload, 4 label, 8 enabled, 16 timestamp; the list fields have no
     * bit.
     */
    private int bitField0_;
    private java.lang.String name_ = "";
    private ByteString payload_ = ByteString.EMPTY;
    private java.lang.String label_ = "";
    /**
     * Starts as the shared EMPTY list; addItems replaces it with a mutable copy before the first
     * write so the immutable list is not written to.
     */
    private Internal.ProtobufList items_ = ProtoArrayList.EMPTY;
    private Internal.ProtobufList tags_ = ProtoArrayList.EMPTY;
    private boolean enabled_;
    private long timestamp_;

    /**
     * Every builder starts from the shared default instance.
     */
    public static MessageBuilder2 newBuilder() {
        return (MessageBuilder2) DEFAULT_INSTANCE.createBuilder();
    }

    public final String getName() {
        return this.name_;
    }

    public final boolean hasPayload() {
        return (this.bitField0_ & 2) != 0;
    }

    public final ByteString getPayload() {
        return this.payload_;
    }

    public final String getLabel() {
        return this.label_;
    }

    public final Internal.ProtobufList getItems() {
        return this.items_;
    }

    public final long getTimestamp() {
        return this.timestamp_;
    }

    @Override
    public final Object dynamicMethod(int op) {
        // Switches on op - 1: op 1 yields the byte 1, op 3 message info, op 4 a new instance, op 5
        // a builder, op 6 the default instance and op 7 the parser.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ProtoValueMessage.class, "", "", ""});
            case 3:
                return new ProtoMessage6();
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: PARSER is volatile, so the parser is built once and the
                // unlocked read sees it fully constructed.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ProtoMessage6.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                // throw null raises NullPointerException for op 2 and any unlisted op.
                throw null;
        }
    }

    public final void setName(String string) {
        // getClass acts as a null check, so a null name throws before any state changes.
        string.getClass();
        this.bitField0_ |= 1;
        this.name_ = string;
    }

    public final void setPayload(ByteStringValue byteStringValue) {
        byteStringValue.getClass();
        this.bitField0_ |= 2;
        this.payload_ = byteStringValue;
    }

    public final void setLabel(String string) {
        string.getClass();
        this.bitField0_ |= 4;
        this.label_ = string;
    }

    public final void addItems(ProtoValueMessage protoValueMessage) {
        Internal.ProtobufList protoList = this.items_;
        // The copy happens only while the list is still immutable; later adds reuse the same
        // mutable list.
        if (!protoList.isMutable()) {
            this.items_ = ProtoLists.mutableCopy(protoList);
        }
        this.items_.add(protoValueMessage);
    }

    public final void addTags(String tag) {
        tag.getClass();
        Internal.ProtobufList protoList = this.tags_;
        if (!protoList.isMutable()) {
            this.tags_ = ProtoLists.mutableCopy(protoList);
        }
        this.tags_.add(tag);
    }

    public final void setEnabled(boolean bl) {
        // Bit 8 is set even for false, so an explicit false counts as present.
        this.bitField0_ |= 8;
        this.enabled_ = bl;
    }

    public final void setTimestamp(long l) {
        this.bitField0_ |= 0x10;
        this.timestamp_ = l;
    }

    static {
        // Registers the default instance at class load so the runtime can look it up by class.
        GeneratedMessage.registerDefaultInstance(ProtoMessage6.class, DEFAULT_INSTANCE);
    }
}
