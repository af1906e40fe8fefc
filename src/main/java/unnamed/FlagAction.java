package unnamed;

public final class FlagAction implements ThunkCallback {
    public final int kind;

    public final Object target;

    public FlagAction(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ((StateHolder)this.target).setValue(Boolean.FALSE);
                return UnitValue.UNIT;
            }
            case 1: {
                return StateCellKt.getStateSlot((ObservableStateList)((AudioSectionController)this.target).selectedSpeakers).value;
            }
            default: {
                ((LinkDetailViewModel)this.target).isSearchOpen.setValue(Boolean.TRUE);
                return UnitValue.UNIT;
            }
        }
    }
}
