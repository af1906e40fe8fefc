/*
 * Iterates the elements of a ByteString2 in index order through its get method, and rejects
 * remove.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedIterator implements Iterator {
    public final ByteString2 source;
    public int index = 0;
    /**
     * Size is read once in the constructor, so a later size change is not seen.
     */
    public final int size;

    public IndexedIterator(ByteString2 byteString2) {
        this.source = byteString2;
        this.size = byteString2.size();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        int i = this.index;
        if (i >= this.size) {
            // Past the end, noSuchElement is called; null is returned only if that call returns.
            IndexGuard.noSuchElement();
            return null;
        }
        this.index = i + 1;
        return this.source.get(i);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
