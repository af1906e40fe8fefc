package unnamed;

/**
 * Supplies a typed key and a type descriptor; version defaults to 0 unless overridden.
 */
public interface TypedKeyProvider<T> {
    g4g.a<T> key();
    doj<T> type();
    default int version() { return 0; }
}
