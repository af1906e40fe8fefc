package unnamed;

/**
 * Returns the same RequestHandler2.Default on every call and holds no state.
 */
public final class UnitSupplier8 implements zah {
    @Override
    public final Object invoke() {
        return RequestHandler2.Default;
    }
}
