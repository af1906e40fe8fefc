package unnamed;

/**
 * Wraps an action so that the action runs first, then the given state is set
 * to FALSE.
 */
public final class ResetFlagAction3 implements ThunkCallback {
    public final ThunkCallback action;
    public final f4m flag;

    public ResetFlagAction3(ThunkCallback action, f4m flag) {
        this.action = action;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        // Skipped if the action throws, so the flag keeps its value.
        flag.setValue(Boolean.FALSE);
        return UnitValue.UNIT;
    }
}
