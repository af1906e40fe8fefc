/*
 * A BaseContinuation built around a ProtoMessage, adding no members of its own.
 */
package unnamed;

public final class DelegateMessage extends BaseContinuation implements Stateful {
    public DelegateMessage(ProtoMessage message) {
        super(message);
    }
}
