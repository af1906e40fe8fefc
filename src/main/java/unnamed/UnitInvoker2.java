package unnamed;

/**
 * Does nothing and returns UNIT, so it fits anywhere a no-op thunk is needed.
 */
public final class UnitInvoker2 implements ThunkCallback {
    @Override
    public final Object invoke() {
        return UnitValue.UNIT;
    }
}
