package unnamed;

/**
 * Runs the callback held in the state holder, then returns true.
 */
public final class RunLazyAction implements ThunkCallback {
    public final StateHolder lazyAction;

    public RunLazyAction(StateHolder stateHolder) {
        this.lazyAction = stateHolder;
    }

    @Override
    public final Object invoke() {
        ((ThunkCallback) this.lazyAction.getValue()).invoke();
        return true;
    }
}
