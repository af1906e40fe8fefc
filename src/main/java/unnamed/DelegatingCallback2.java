package unnamed;

/**
 * Runs the delegate, discards its result and always returns UNIT.
 */
public final class DelegatingCallback2 implements ThunkCallback {
    public final ThunkCallback delegate;

    public DelegatingCallback2(ThunkCallback thunkCallback) {
        this.delegate = thunkCallback;
    }

    @Override
    public final Object invoke() {
        this.delegate.invoke();
        return UnitValue.UNIT;
    }
}
