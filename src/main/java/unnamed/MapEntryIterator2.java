/*
 * Iterates a SortedArrayMap in two phases: first the array entries by index, then the entries of
 * its overflow map. remove() is allowed once per next().
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator2 implements Iterator {
    public boolean canRemove;
    public Iterator entryIterator;
    public final SortedArrayMap map;
    /**
     * Starts at -1 and is raised by every next(). While below map.size it is the array slot of the
     * last returned entry, and past that the overflow iterator is in use.
     */
    public int index;

    public MapEntryIterator2(SortedArrayMap map) {
        this.map = map;
        this.index = -1;
    }

    public final Iterator getEntryIterator() {
        if (this.entryIterator == null) {
            // Built on first use and then kept, so hasNext, next and remove all advance the same
            // overflow iterator.
            this.entryIterator = this.map.overflow.entrySet().iterator();
        }
        return this.entryIterator;
    }

    @Override
    public final boolean hasNext() {
        int i = this.index + 1;
        SortedArrayMap map = this.map;
        // The isEmpty check short-circuits, so no overflow iterator is created when the overflow
        // is empty.
        return i < map.size || (!map.overflow.isEmpty() && getEntryIterator().hasNext());
    }

    @Override
    public final Object next() {
        this.canRemove = true;
        int i = this.index + 1;
        this.index = i;
        SortedArrayMap map = this.map;
        if (i < map.size) {
            return (SortedEntry) map.entries[i];
        }
        return (Map.Entry) getEntryIterator().next();
    }

    @Override
    public final void remove() {
        if (!this.canRemove) {
            CoroutineErrors.warn("remove() was called before next()");
            return;
        }
        this.canRemove = false;
        int i = SortedArrayMap.modCount;
        SortedArrayMap map = this.map;
        map.incrementModCount();
        int i2 = this.index;
        if (i2 < map.size) {
            // The index is stepped back one so that the following next() reads slot i2 again. For
            // example, removing at index 2 leaves index at 1, and next() then returns entries[2].
            this.index = i2 - 1;
            map.removeAt(i2);
        } else {
            getEntryIterator().remove();
        }
    }
}
