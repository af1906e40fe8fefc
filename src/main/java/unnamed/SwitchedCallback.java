package unnamed;

public final class SwitchedCallback implements ThunkCallback {
    public final int kind;

    public final Object target;

    public SwitchedCallback(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                ((MutableState)this.target).setValue(Boolean.FALSE);
                return UnitValue.UNIT;
            }
            case 0: {
                return HardwareEntryAccess.instance.computeEnabled((AppContext)this.target);
            }
        }
    }
}
