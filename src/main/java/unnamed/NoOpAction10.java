package unnamed;

public final class NoOpAction10 implements ThunkCallback {

    @Override
    public Object invoke() {
        return UnitValue.UNIT;
    }
}
