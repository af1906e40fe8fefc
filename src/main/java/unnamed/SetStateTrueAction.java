package unnamed;

/**
 * Only ever sets the state to true; nothing here resets it.
 */
public final class SetStateTrueAction implements ThunkCallback {
    public final MutableState state;

    public SetStateTrueAction(final MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(true);
        return UnitValue.UNIT;
    }
}
