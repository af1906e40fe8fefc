/*
 * Forwards a protobuf GeneratedMessageLite to BaseContinuation's constructor; adds nothing else.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ContinuationWrapper extends BaseContinuation implements Stateful {
    public ContinuationWrapper(GeneratedMessageLite message) {
        super(message);
    }
}
