package unnamed;

public final class MarkVisibleAction implements ThunkCallback {
    public final MutableValue visibleState;

    public MarkVisibleAction(MutableValue mutableState) {
        this.visibleState = mutableState;
    }

    /**
     * Sets the state to true on every call, so repeated calls have no further effect.
     */
    @Override
    public final Object invoke() {
        visibleState.setValue(Boolean.TRUE);
        return UnitValue.UNIT;
    }
}
