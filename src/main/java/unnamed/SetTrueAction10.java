package unnamed;

public final class SetTrueAction10 implements ThunkCallback {
    public final MutableState state;

    public SetTrueAction10(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        state.setValue(true);
        return UnitValue.UNIT;
    }
}
