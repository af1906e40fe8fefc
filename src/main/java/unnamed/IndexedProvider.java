package unnamed;

/**
 * Returns the IndexedValue stored at the given integer index.
 */
public interface IndexedProvider {
    IndexedValue get(int i);
}
