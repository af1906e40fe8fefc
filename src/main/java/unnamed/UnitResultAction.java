package unnamed;

/**
 * Runs the wrapped callback, drops its result and returns Unit instead.
 */
public final class UnitResultAction implements ThunkCallback {
    public final ThunkCallback action;

    public UnitResultAction(ThunkCallback thunkCallback) {
        this.action = thunkCallback;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return UnitValue.UNIT;
    }
}
