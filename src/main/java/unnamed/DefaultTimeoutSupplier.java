package unnamed;

public final class DefaultTimeoutSupplier implements ThunkCallback {
    @Override
    public final Object invoke() {
        return 2000;
    }
}
