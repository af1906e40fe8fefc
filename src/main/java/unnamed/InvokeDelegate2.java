package unnamed;

public final class InvokeDelegate2 implements ThunkCallback {
    public final ThunkCallback delegate;

    public InvokeDelegate2(ThunkCallback thunkCallback) {
        this.delegate = thunkCallback;
    }

    /**
     * Runs the delegate, discards its result, and always returns UNIT.
     */
    @Override
    public final Object invoke() {
        ThunkCallback thunkCallback = this.delegate;
        thunkCallback.invoke();
        return UnitValue.UNIT;
    }
}
