package unnamed;

public final class CachedValueFactory<T> extends ValueFactory<T> {

    public CachedValueFactory(ThunkCallback factory) {
        super(factory);
    }

    @Override
    public final CachedValue<T> create(T value) {
        // The third argument is true exactly when value is null.
        return new CachedValue<>(this, value, (value == null), null, false);
    }
}
