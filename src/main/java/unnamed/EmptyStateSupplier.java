package unnamed;

/**
 * Always supplies the shared EmptyState singleton, never a new instance.
 */
public final class EmptyStateSupplier implements ThunkCallback {

    @Override
    public final Object invoke() {
        return EmptyState.INSTANCE;
    }
}
