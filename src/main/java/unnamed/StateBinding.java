/*
 * Passes the protobuf message to BaseContinuation and adds the Stateful type, with no members of
 * its own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class StateBinding extends BaseContinuation implements Stateful {
    public StateBinding(GeneratedMessageLite message) {
        super(message);
    }
}
