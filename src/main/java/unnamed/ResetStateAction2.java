package unnamed;

public final class ResetStateAction2 implements ThunkCallback {
    public final MutableState state;

    public ResetStateAction2(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        this.state.setValue(Boolean.FALSE);
        return UnitValue.UNIT;
    }
}
