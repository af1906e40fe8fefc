package unnamed;

/**
 * Runnable callback that only ever sets the target state to true.
 */
public final class SetTrueAction2 implements ThunkCallback {
    public final MutableState target;

    public SetTrueAction2(MutableState target) {
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Always stores Boolean.TRUE; nothing here ever resets the state to false.
        target.setValue(Boolean.TRUE);
        return UnitValue.UNIT;
    }
}
