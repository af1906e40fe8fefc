package unnamed;

/**
 * Ignores its argument and always returns the shared UNIT value.
 */
public final class UnitConsumer implements SingleParamCallback {
    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        return UnitValue.UNIT;
    }
}
