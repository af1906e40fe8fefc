/*
 * Protobuf-lite builder whose setters each call ensureMutable and then write a title, a body or an
 * update timestamp into the wrapped MessageImpl.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MessageBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public MessageBuilder2() {
        super(null);
        if (true) {
            throw null;
        }
    }

    public final void setTitle(String str) {
        // ensureMutable runs before every write, so the write lands in a message the builder may
        // change.
        ensureMutable();
        ((MessageImpl) this.message).writeTitle(str);
    }

    public final void setBody(String str) {
        ensureMutable();
        ((MessageImpl) this.message).writeBody(str);
    }

    public final void setUpdatedAt(long timestamp) {
        ensureMutable();
        ((MessageImpl) this.message).writeUpdatedAt(timestamp);
    }

    /**
     * The builder starts from the message it is given.
     */
    public MessageBuilder2(GeneratedMessageLite message) {
        super(message);
    }
}
