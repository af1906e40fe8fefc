/*
 * Passes a protobuf message to the BaseContinuation constructor and adds no state or methods
 * beyond marking itself Stateful.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class HandlerWrapper extends BaseContinuation implements Stateful {
    public HandlerWrapper(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
