package unnamed;

public final class SelectNoneAction implements ThunkCallback {
    public final SingleParamCallback callback;

    public SelectNoneAction(SingleParamCallback singleParamCallback) {
        this.callback = singleParamCallback;
    }

    @Override
    public final Object invoke() {
        // Always sends -1 to the callback and returns UNIT.
        callback.invoke(-1);
        return UnitValue.UNIT;
    }
}
