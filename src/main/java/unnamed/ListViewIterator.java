/*
 * Read-only list iterator over a ListBacking. It moves a cursor between 0 and a size captured at
 * construction, and add and set always throw.
 */
package unnamed;

import java.util.ListIterator;

public final class ListViewIterator extends Iterator2 implements ListIterator {
    /**
     * Cursor position: next returns the element at index and previous returns the one before it.
     * The cursor stays within 0 to size.
     */
    public int index;
    public final ListBacking list;
    /**
     * The size is fixed at creation, so elements added to the list afterwards are never reached by
     * next.
     */
    public final int size;

    public final Object elementAt(int index) {
        return this.list.get(index);
    }

    @Override
    @Deprecated
    public final void add(Object element) {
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
            this.index = i + 1;
            return elementAt(i);
        }
        // Once the cursor reaches the end, the exhausted case is handed to IndexGuard.a.
        IndexGuard.a();
        return null;
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            int i = this.index - 1;
            this.index = i;
            return elementAt(i);
        }
        IndexGuard.a();
        return null;
    }

    @Override
    public final int previousIndex() {
        return this.index - 1;
    }

    @Override
    @Deprecated
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }

    /**
     * The start index may equal size, which places the cursor after the last element. For size 3,
     * values 0 to 3 pass the check and 4 fails it.
     */
    public ListViewIterator(ListBacking listBacking, int i) {
        super();
        int size = listBacking.size();
        if (i < 0 || i > size) {
            Exceptions.a(ErrorMessages.c(i, size, "index"));
            throw null;
        }
        this.size = size;
        this.index = i;
        this.list = listBacking;
    }
}
