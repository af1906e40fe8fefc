package unnamed;

public final class BooleanCallbackAction implements ThunkCallback {
    public final SingleParamCallback action;
    public final boolean value;

    public BooleanCallbackAction(SingleParamCallback singleParamCallback, boolean z) {
        this.action = singleParamCallback;
        this.value = z;
    }

    @Override
    public final Object invoke() {
        SingleParamCallback obj = this.action;
        Object obj2 = Boolean.valueOf(this.value);
        obj.invoke(obj2);
        return UnitValue.UNIT;
    }
}
