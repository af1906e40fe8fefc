package unnamed;

public final class NullProvider implements zah {
    @Override
    public final Object invoke() {
        // Reading the field triggers RevealDrawerKt initialization. The value is discarded and
        // null is always returned.
        CachedValueFactory cachedValueFactory = RevealDrawerKt.localRevealDrawerState;
        return null;
    }
}
