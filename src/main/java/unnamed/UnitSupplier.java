package unnamed;

public final class UnitSupplier implements ThunkCallback {
    /**
     * Ignores all state and always returns the shared UnitValue.UNIT.
     */
    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        return UnitValue.UNIT;
    }
}
