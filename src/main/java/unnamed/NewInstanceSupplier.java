package unnamed;

public final class NewInstanceSupplier implements ThunkCallback {
    @Override
    public final Object invoke() {
        return new AnimatedFloat();
    }
}
