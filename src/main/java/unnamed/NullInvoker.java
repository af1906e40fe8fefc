package unnamed;

/**
 * Always returns null; reading HolderRegistry.holder still forces that class to initialize.
 */
public final class NullInvoker implements ThunkCallback {
    @Override
    public Object invoke() {
        ValueHolder holder = HolderRegistry.holder;
        return null;
    }
}
