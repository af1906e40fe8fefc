/*
 * Adds the Stateful interface to a MessageBuilder over a protobuf message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class HsAdapter extends MessageBuilder implements Stateful {
    public HsAdapter(GeneratedMessageLite message) {
        super(message);
    }
}
