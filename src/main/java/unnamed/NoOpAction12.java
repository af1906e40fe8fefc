package unnamed;

public final class NoOpAction12 implements ThunkCallback {
    @Override
    public final Object invoke() {
        return UnitValue.UNIT;
    }
}
