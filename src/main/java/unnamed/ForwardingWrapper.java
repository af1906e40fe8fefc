/*
 * Continuation that hands its message target straight to the base class.
 */
package unnamed;

public final class ForwardingWrapper extends BaseContinuation implements Stateful {
    public ForwardingWrapper(MessageTarget target) {
        super(target);
    }
}
