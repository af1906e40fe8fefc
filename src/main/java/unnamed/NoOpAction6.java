package unnamed;

public final class NoOpAction6 implements NullaryFunction {
    /**
     * Does nothing and always returns UNIT, for places that require an action.
     */
    @Override
    public final Object invoke() {
        return UnitValue.UNIT;
    }
}
