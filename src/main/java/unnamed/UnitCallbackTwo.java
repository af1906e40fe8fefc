package unnamed;

public final class UnitCallbackTwo implements ThunkCallback {

    @Override
    public final Object invoke() {
        return UnitValue.UNIT;
    }
}
