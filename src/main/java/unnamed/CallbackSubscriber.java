/*
 * Hands a protobuf lite message to BaseContinuation and adds no behaviour of its own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class CallbackSubscriber extends BaseContinuation implements Stateful {
    public CallbackSubscriber(GeneratedMessageLite message) {
        super(message);
    }
}
