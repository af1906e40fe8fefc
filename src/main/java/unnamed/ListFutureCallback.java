/*
 * Hooks a single completion callback into a combined future: attach records the listener in the
 * future and returns a label for it.
 */
package unnamed;

import java.util.List;

public final class ListFutureCallback implements FutureListeners.Provider<List<Object>> {
    public final CombinedFuture future;

    public ListFutureCallback(CombinedFuture future) {
        this.future = future;
    }

    @Override
    public final Object attach(FutureListeners.Listener<List<Object>> callback) {
        CombinedFuture future = this.future;
        // A second attach on the same future fails this state check, so the callback is never
        // replaced.
        Checks.checkState("The result can only set once!", future.callback == null);
        future.callback = callback;
        // The label embeds this provider's toString only; it is descriptive text, not a result
        // value.
        return "ListFuture[" + this + "]";
    }
}
