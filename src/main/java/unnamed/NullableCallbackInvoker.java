package unnamed;

public final class NullableCallbackInvoker implements SingleParamCallback {
    public final Callbacks callback;

    public NullableCallbackInvoker(Callbacks callbacks) {
        this.callback = callbacks;
    }

    @Override
    public final Object invoke(Object obj) {
        ((DeviceState) obj).getClass();
        Callbacks callbacks = this.callback;
        if (callbacks != null) {
            callbacks.onConfirm();
        }
        return UnitValue.UNIT;
    }
}
