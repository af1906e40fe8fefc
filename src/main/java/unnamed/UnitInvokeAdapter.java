package unnamed;

/**
 * Drops the delegate's result and always returns UNIT.
 */
public final class UnitInvokeAdapter implements ThunkCallback {
    public final ThunkCallback delegate;

    public UnitInvokeAdapter(ThunkCallback thunkCallback) {
        this.delegate = thunkCallback;
    }

    @Override
    public final Object invoke() {
        this.delegate.invoke();
        return UnitValue.UNIT;
    }
}
