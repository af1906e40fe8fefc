package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Passes a protobuf-lite message straight to BaseContinuation's constructor and adds no behaviour
 * of its own.
 */
public final class ProtoBuilder extends BaseContinuation implements Stateful {
    public ProtoBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
