/*
 * Wraps a WrappedSource in a BaseContinuation that is also marked Stateful.
 */
package unnamed;

public final class ProxyWrapper extends BaseContinuation implements Stateful {
    public ProxyWrapper(WrappedSource hs) {
        super(hs);
    }
}
