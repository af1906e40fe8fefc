package unnamed;

public final class IgnoringConsumer implements SingleParamCallback {
    @Override
    public final Object invoke(Object old) {
        return UnitValue.UNIT;
    }
}
