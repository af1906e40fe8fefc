/*
 * BaseContinuation that also implements Stateful, passing the protobuf message straight to the
 * parent constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class StatefulBaseContinuation extends BaseContinuation implements Stateful {
    public StatefulBaseContinuation(GeneratedMessageLite message) {
        super(message);
    }
}
