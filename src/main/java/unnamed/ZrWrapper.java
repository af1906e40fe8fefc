/*
 * Continuation subclass that passes a protobuf-lite message straight to its base constructor and
 * adds nothing else.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ZrWrapper
extends BaseContinuation
implements Stateful {
    public ZrWrapper(GeneratedMessageLite message) {
        super(message);
    }
}
