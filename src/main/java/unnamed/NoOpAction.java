package unnamed;

/**
 * Does nothing. Every call returns UnitValue.UNIT.
 */
public final class NoOpAction implements ThunkCallback {
    @Override
    public final Object invoke() {
        return UnitValue.UNIT;
    }
}
