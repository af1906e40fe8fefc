/*
 * A Runnable that, when run, passes the captured item to the handler reached through the owner's
 * this$0 reference.
 */
package unnamed;

public final class ResultDispatchTask implements Runnable {

    public final ResultDispatcher.DispatchResult owner;
    public final DispatchItem item;

    public ResultDispatchTask(ResultDispatcher.DispatchResult dispatchResult, DispatchItem dispatchItem) {
        this.owner = dispatchResult;
        this.item = dispatchItem;
    }

    @Override
    public final void run() {
        this.owner.this$0.handler.dispatch(this.item);
    }
}
