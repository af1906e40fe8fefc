package unnamed;

/**
 * Ignores its argument and always returns UnitResult.INSTANCE.
 */
public final class NoOpLambda implements ThunkCallback {
    @Override
    public final Object invoke(Object obj) {
        return UnitResult.INSTANCE;
    }
}
