package unnamed;

public final class NullResultSupplier implements ThunkCallback {
    @Override
    public final Object invoke() {
        // Supplies a state holder whose starting value is null.
        return StateFactory.create((Object) null);
    }
}
