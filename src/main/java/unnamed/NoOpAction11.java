package unnamed;

public final class NoOpAction11 implements ThunkCallback{
    @Override
    public final Object invoke() {
        return UnitValue.UNIT;
    }
}
