package unnamed;

/**
 * Stateless. Always returns UNIT, for places that require a callback but nothing should happen.
 */
public final class NoOpIntConsumer implements SingleParamCallback {

    // Ignores the value.
    @Override
    public final Object invoke(Object obj) {
        return UnitValue.UNIT;
    }
}
