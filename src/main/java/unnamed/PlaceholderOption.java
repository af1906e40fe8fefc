package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Instances come only from the hs00 constructor, which passes message to BaseContinuation.
 */
public final class PlaceholderOption extends BaseContinuation implements Stateful {

    // Always fails; instances come from the other constructor.
    public PlaceholderOption() {
        super(null);
        if (true) {
            throw null;
        }
    }

    public PlaceholderOption(GeneratedMessageLite message) {
        super(message);
    }
}
