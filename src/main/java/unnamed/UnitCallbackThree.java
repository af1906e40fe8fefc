package unnamed;

public final class UnitCallbackThree implements ThunkCallback {

    @Override
    public final Object invoke() {
        return UnitValue.UNIT;
    }
}
