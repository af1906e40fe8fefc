package unnamed;

public final class NoOpLambda3 implements SingleParamCallback {
    @Override
    public final Object invoke(Object obj) {
        PointerPosition position = (PointerPosition) obj;
        return UnitValue.UNIT;
    }
}
