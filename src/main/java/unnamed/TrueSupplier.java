package unnamed;

public final class TrueSupplier implements ThunkCallback {
    @Override
    public final Object invoke() {
        Marker2 marker2 = Constants.activity;
        // Always returns TRUE. Reading Constants.activity does not change the result.
        return Boolean.TRUE;
    }
}
