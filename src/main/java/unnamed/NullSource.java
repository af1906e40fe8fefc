/*
 * Singleton HandleSource that holds no resource. open ignores its argument and returns the empty
 * handle, close does nothing, and get returns the empty state.
 */
package unnamed;

public final class NullSource implements HandleSource {
    public static final NullSource INSTANCE = new NullSource();

    @Override
    public final ClosableHandle open(SourceState sourceState) {
        return EmptyHandle.INSTANCE;
    }

    @Override
    public final void close() {
    }

    @Override
    public final SourceState get() {
        return EmptySourceState.INSTANCE;
    }
}
