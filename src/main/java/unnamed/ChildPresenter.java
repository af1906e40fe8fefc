/*
 * Passes host and listener straight to BasePresenter and adds no behaviour of its own.
 */
package unnamed;

public final class ChildPresenter extends BasePresenter {
    public ChildPresenter(PresenterHost host, ListenerRegistry.Listener listener) {
        super(host, listener);
    }
}
