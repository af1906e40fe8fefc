/*
 * Stateful continuation that does nothing beyond passing its filter to the BaseContinuation
 * constructor.
 */
package unnamed;

public final class DelegatingCore extends BaseContinuation implements Stateful {
    public DelegatingCore(Filter filter) {
        super(filter);
    }
}
