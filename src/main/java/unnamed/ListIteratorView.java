/*
 * Read-only ListIterator over an ObjectList, starting at a checked position. The size is read once
 * in the constructor, so hasNext compares against that count rather than the list's current size.
 * Every mutating method throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class ListIteratorView implements ListIterator, Iterator {
    public final int size;
    public int index;
    public final ObjectList list;

    public ListIteratorView(ObjectList objectList, int i) {
        this.list = objectList;
        int size = objectList.size();
        // The position may equal size, putting the cursor after the last element: for size 3,
        // positions 0 to 3 are accepted and 4 or -1 are rejected.
        if (i < 0 || i > size) {
            Exceptions.throwIndexOutOfBounds(Messages.badPositionIndex(i, size, "index"));
            throw null;
        }
        this.size = size;
        this.index = i;
    }

    public final Object getElement(int i) {
        return this.list.get(i);
    }

    @Override
    @Deprecated
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            int i = this.index;
            // Post-increment returns the element at the old cursor: from 1, next returns element 1
            // and leaves the cursor at 2.
            this.index = i + 1;
            return getElement(i);
        }
        IndexGuard.throwNoSuchElement();
        return null;
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            // Pre-decrement, so previous right after next returns the same element: from 2,
            // previous returns element 1 and leaves the cursor at 1.
            int i = this.index - 1;
            this.index = i;
            return getElement(i);
        }
        IndexGuard.throwNoSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        // Yields -1 at the start, as ListIterator requires.
        return this.index - 1;
    }

    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
