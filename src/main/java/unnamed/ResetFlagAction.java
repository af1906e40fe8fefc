package unnamed;

public final class ResetFlagAction implements ThunkCallback {
    public final MutableState flag;

    public ResetFlagAction(final MutableState flag) {
        this.flag= flag;
    }

    @Override
    public final Object invoke() {
        this.flag.setValue(Boolean.FALSE);
        return UnitValue.UNIT;
    }
}
