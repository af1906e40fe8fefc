package unnamed;

public final class UnitCallbackFour implements SingleParamCallback {

    @Override
    public final Object invoke(Object obj) {
        smo value = (smo) obj;
        return UnitValue.UNIT;
    }
}
