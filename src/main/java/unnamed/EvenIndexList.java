/*
 * A read-only list view over an array whose items sit in alternate slots from a starting offset.
 * It keeps the array reference rather than copying it.
 */
package unnamed;

import java.util.Objects;

public final class EvenIndexList extends AbstractImmutableList2 {
    public final transient Object[] elements;
    public final transient int offset;
    public final transient int length;

    public EvenIndexList(Object[] objArr, int i, int i2) {
        this.elements = objArr;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final Object get(int i) {
        // The index is checked against length, not the array size; for example, offset 1 and index
        // 2 read slot 5.
        IndexPreconditions.checkElementIndex(i, this.length);
        // Elements sit at every second slot, starting at the offset.
        Object obj = this.elements[i + i + this.offset];
        // A null slot fails here with NullPointerException rather than being returned.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override // java.util.List, java.util.Collection
    public final int size() {
        return this.length;
    }
}
