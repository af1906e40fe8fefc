package unnamed;

public final class NoOpAction9 implements ThunkCallback {
    @Override
    public final Object invoke() {
        // Does nothing; returns Unit so the thunk still yields a value.
        return UnitValue.UNIT;
    }
}
