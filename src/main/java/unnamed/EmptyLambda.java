package unnamed;

/**
 * No-op callback: ignores its argument and always returns UNIT.
 */
public final class EmptyLambda implements SingleParamCallback {
    @Override
    public final Object invoke(Object obj) {
        smo value = (smo) obj;
        return UnitValue.UNIT;
    }
}
