/*
 * Continuation wrapper that passes its delegate to the base class and marks itself Stateful,
 * adding nothing else.
 */
package unnamed;

public final class DelegatingHandler extends BaseContinuation implements Stateful {

    public DelegatingHandler(HandlerDelegate delegate) {
        super(delegate);
    }
}
