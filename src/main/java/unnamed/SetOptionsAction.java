package unnamed;

public final class SetOptionsAction implements ThunkCallback {
    public final MutableState state;

    public SetOptionsAction(final MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(PanelTab.Options);
        return UnitValue.UNIT;
    }
}
