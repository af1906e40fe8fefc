package unnamed;

/**
 * dispose() does nothing and can be called any number of times.
 */
public final class NoOpDisposable implements bxe {
    @Override
    public final void dispose() {
    }
}
