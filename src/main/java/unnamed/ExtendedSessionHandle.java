/*
 * BaseContinuation built from a protobuf lite message and marked Stateful, adding no behavior
 * itself.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ExtendedSessionHandle extends BaseContinuation implements Stateful {
    public ExtendedSessionHandle(GeneratedMessageLite liteMessage) {
        super(liteMessage);
    }
}
