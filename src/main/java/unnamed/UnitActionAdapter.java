package unnamed;

/**
 * Wraps a no-argument action so it can be used where a one-argument callback is expected; the
 * action's own result is ignored.
 */
public final class UnitActionAdapter implements SingleParamCallback {
    public final ThunkCallback action;

    public UnitActionAdapter(ThunkCallback thunkCallback) {
        this.action = thunkCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast only enforces the argument type; the offset itself is not used.
        PositionOffset offset = (PositionOffset)obj;
        this.action.invoke();
        return UnitValue.UNIT;
    }
}
