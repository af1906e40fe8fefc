package unnamed;

/**
 * Runs the wrapped action and returns Unit.
 */
public final class ActionInvoker implements ThunkCallback {
    public final ThunkCallback action;

    public ActionInvoker(ThunkCallback action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // The action's own result is discarded.
        action.invoke();
        return UnitValue.UNIT;
    }
}
