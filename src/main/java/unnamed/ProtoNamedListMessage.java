/*
 * Lite protocol buffer message with a string value and a repeated list. It answers the runtime's
 * requests through dispatch and builds its parser lazily.
 */
package unnamed;

import java.util.List;
import com.google.protobuf.GeneratedMessageLite;

public final class ProtoNamedListMessage extends MessageState implements DynamicMessage {
    private static volatile KeyParser PARSER;
    private static final ProtoNamedListMessage DEFAULT_INSTANCE = new ProtoNamedListMessage();
    private int bitField0_;
    private String value_ = "";
    /**
     * The list starts as the shared EmptyProtoList instance rather than a new list.
     */
    private ProtoList2 items_ = EmptyProtoList.INSTANCE;

    static {
        MessageState.registerDefaultInstance(ProtoNamedListMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int i) {
        // Requests are numbered from 1. Request 1 returns byte 1, 3 the schema info, 4 a new
        // message, 5 a registry built on the default, 6 the default and 7 the parser. Request 2
        // and anything outside 1 to 7 throw NullPointerException through throw null.
        int index = i - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index != 2) {
            if (index == 3) {
                return new ProtoNamedListMessage();
            }
            if (index == 4) {
                return new LiteExtensionRegistry(DEFAULT_INSTANCE);
            }
            if (index == 5) {
                return DEFAULT_INSTANCE;
            }
            if (index != 6) {
                throw null;
            }
            // Double-checked locking reads the volatile field without a lock, then reads it again
            // under the class lock, so racing threads create at most one parser.
            KeyParser p = PARSER;
            if (p == null) {
                synchronized (ProtoNamedListMessage.class) {
                    p = PARSER;
                    if (p == null) {
                        p = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = p;
                    }
                }
            }
            return p;
        }
        return new MessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", FieldInfo.class});
    }

    public final String getValue() {
        return this.value_;
    }

    /**
     * Returns the message's own list object, not a copy.
     */
    public final List getItemsList() {
        return this.items_;
    }
}
