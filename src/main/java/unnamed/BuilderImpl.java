/*
 * Wraps a protobuf lite message by passing it to BaseContinuation; adds no behavior.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class BuilderImpl extends BaseContinuation implements Stateful {
    public BuilderImpl(GeneratedMessageLite message) {
        super(message);
    }
}
