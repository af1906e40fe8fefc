package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Thin subclass of MessageBase that wraps a protobuf lite message through the base constructor.
 */
public final class ListenerBinder extends MessageBase {
    public ListenerBinder(GeneratedMessageLite message) {
        super(message);
    }
}
