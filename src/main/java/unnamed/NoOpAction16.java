package unnamed;

public final class NoOpAction16 implements ThunkCallback {
    @Override
    public final Object invoke() {
        return UnitValue.UNIT;
    }
}
