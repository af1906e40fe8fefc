package unnamed;

public final class ActionInvoker8 implements SingleParamCallback {
    public final ThunkCallback action;

    public ActionInvoker8(ThunkCallback thunkCallback) {
        this.action = thunkCallback;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        CallbackInput input = (CallbackInput) obj;
        this.action.invoke();
        return UnitValue.UNIT;
    }
}
