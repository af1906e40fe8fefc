package unnamed;

/**
 * Takes no arguments and always returns the shared UNIT value.
 */
public final class UnitSupplier4 implements ThunkCallback {
    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        return UnitValue.UNIT;
    }
}
