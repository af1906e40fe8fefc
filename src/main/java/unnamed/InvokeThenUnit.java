package unnamed;

public final class InvokeThenUnit implements ThunkCallback {
    public final ThunkCallback delegate;

    public InvokeThenUnit(ThunkCallback thunkCallback) {
        this.delegate = thunkCallback;
    }

    @Override
    public final Object invoke() {
        this.delegate.invoke();
        return UnitValue.UNIT;
    }
}
