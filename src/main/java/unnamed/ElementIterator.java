package unnamed;

/**
 * Iterates an indexed source by wrapping each position in a new IndexedElement that points back to
 * the source.
 */
public final class ElementIterator extends AbstractIndexedIterator {

    public final IndexedSource source;

    public ElementIterator(IndexedSource indexedSource) {
        super(indexedSource);
        this.source = indexedSource;
    }

    @Override
    public final Object get(int i) {
        return new IndexedElement(this.source, i);
    }
}
