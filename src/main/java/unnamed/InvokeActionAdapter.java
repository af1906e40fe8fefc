package unnamed;

public final class InvokeActionAdapter implements SingleParamCallback {
    public final ThunkCallback action;

    public InvokeActionAdapter(ThunkCallback thunkCallback) {
        this.action = thunkCallback;
    }

    @Override
    public final Object invoke(Object receiver) {
        Offset it = (Offset) receiver;
        this.action.invoke();
        return UnitValue.UNIT;
    }
}
