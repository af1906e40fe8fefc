package unnamed;

public final class ResetFlagAction8 implements ThunkCallback {
    public final f4m $noteVisibilityFlag;

    public ResetFlagAction8(f4m mutableState) {
        this.$noteVisibilityFlag = mutableState;
    }

    @Override
    public final Object invoke() {
        this.$noteVisibilityFlag.setValue(Boolean.FALSE);
        return UnitValue.UNIT;
    }
}
