package unnamed;

public final class ResetFlagAction5 implements ThunkCallback {
    public final ActionCallback flag;

    public ResetFlagAction5(ActionCallback flag) {
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        // Repeated calls are harmless and leave the state false.
        flag.state.setValue(Boolean.FALSE);
        return UnitValue.UNIT;
    }
}
