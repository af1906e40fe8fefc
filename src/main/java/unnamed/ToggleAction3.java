package unnamed;

public final class ToggleAction3 implements ThunkCallback {
    public final boolean instantSwitch;
    public final SingleParamCallback action;
    public final MutableValue showRewriteDropdown$delegate;

    public ToggleAction3(boolean z, SingleParamCallback singleParamCallback, MutableValue mutableValue) {
        this.instantSwitch = z;
        this.action = singleParamCallback;
        this.showRewriteDropdown$delegate = mutableValue;
    }

    @Override
    public final Object invoke() {
        if (this.instantSwitch) {
            this.action.invoke(null);
        } else {
            MutableValue state = this.showRewriteDropdown$delegate;
            Boolean bool = Boolean.TRUE;
            state.setValue(bool);
        }
        return UnitValue.UNIT;
    }
}
