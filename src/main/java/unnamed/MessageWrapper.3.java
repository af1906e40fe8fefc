/*
 * Passes a ProtoMessage to the BaseContinuation constructor and declares no members of its own.
 */
package unnamed;

public final class MessageWrapper extends BaseContinuation implements Stateful {
    public MessageWrapper(ProtoMessage proto) {
        super(proto);
    }
}
