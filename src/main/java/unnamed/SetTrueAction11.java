package unnamed;

public final class SetTrueAction11 implements ThunkCallback {
    public final MutableState state;

    public SetTrueAction11(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        this.state.setValue(Boolean.TRUE);
        return UnitValue.UNIT;
    }
}
