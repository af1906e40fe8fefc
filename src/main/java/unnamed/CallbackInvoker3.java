package unnamed;

public final class CallbackInvoker3 implements ThunkCallback {
    public final SingleParamCallback callback;
    public final String value;

    public CallbackInvoker3(final SingleParamCallback callback, final String value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // The callback's own return value is discarded.
        callback.invoke(value);
        return UnitValue.UNIT;
    }
}
