package unnamed;

public final class DispatchAction9 implements ThunkCallback {
    public final int kind;
    public final FunctionLike receiver;
    public final Object value;

    public DispatchAction9(int kind, FunctionLike receiver, Object value) {
        this.kind = kind;
        this.receiver = receiver;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object value = this.value;
        FunctionLike receiver = this.receiver;
        // Kind 0 needs a ThunkCallback and a StateHolder. Any other kind passes value to a
        // CoroutineContextType2 receiver.
        switch (kind) {
            case 0:
                {
                    ThunkCallback callback = (ThunkCallback) receiver;
                    StateHolder state = (StateHolder) value;
                    // The callback runs before the state is set to false, so it still sees the
                    // earlier value.
                    callback.invoke();
                    state.setValue(Boolean.FALSE);
                    return UnitValue.UNIT;
                }
            default:
                {
                    ((CoroutineContextType2) receiver).invoke(value);
                    return UnitValue.UNIT;
                }
        }
    }
}
