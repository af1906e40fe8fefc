package unnamed;

public final class UnitAction2 implements ThunkCallback {
    public UnitAction2() {
        super();
    }

    /**
     * Does nothing and returns UNIT, so it can serve as a no-op callback.
     */
    @Override
    public final Object invoke() {

        return UnitValue.UNIT;
    }
}
