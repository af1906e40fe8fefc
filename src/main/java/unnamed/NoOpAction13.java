package unnamed;

/**
 * Callback that does nothing and returns UNIT.
 */
public final class NoOpAction13 implements ThunkCallback {

    @Override
    public final Object invoke() {
        return UnitValue.UNIT;
    }
}
