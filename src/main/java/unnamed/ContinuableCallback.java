/*
 * Passes a protobuf message up to BaseContinuation and adds only the Stateful marker.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ContinuableCallback extends BaseContinuation implements Stateful {
    public ContinuableCallback(GeneratedMessageLite message) {
        super(message);
    }
}
