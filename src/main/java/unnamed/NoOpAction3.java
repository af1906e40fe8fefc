package unnamed;

/**
 * Does nothing and always returns UNIT.
 */
public final class NoOpAction3 implements ThunkCallback {
    @Override
    public final Object invoke() {
        return UnitValue.UNIT;
    }
}
