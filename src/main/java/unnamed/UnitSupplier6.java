package unnamed;

/**
 * Does nothing when invoked except return the shared UNIT value.
 */
public final class UnitSupplier6 implements ThunkCallback {
    
    @Override
    public final Object invoke() {
        return UnitValue.UNIT;
    }
}
