/*
 * A resizable, random-access list that can be handed out as a protobuf list, with size tracked
 * apart from the array length so spare slots leave room to grow. Every mutator first calls
 * ensureIsMutable and bumps modCount. Indexed reads, removals and replacements go through
 * checkIndex.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;
import com.google.protobuf.Internal;

/* Array-backed list; a full array grows to size * 3 / 2 + 1. */
public final class ProtoArrayList extends AbstractProtoList implements RandomAccess {
    /**
     * Shared empty instance, created immutable with a zero-length array; a mutable copy of
     * capacity 0 grows to 1 slot on its first add.
     */
    public static final ProtoArrayList EMPTY_LIST = new ProtoArrayList(new Object[0], 0, false);
    /**
     * Only indexes below size hold live elements; the slots from size to the end of the array are
     * spare.
     */
    public Object[] elements;
    public int size;

    public ProtoArrayList(Object[] elements, int size, boolean isMutable) {
        super(isMutable);
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final Internal.ProtobufList mutableCopyWithCapacity(int i) {
        // The new capacity may not be below size, or the live elements would not fit; the copy
        // shares element references with this list.
        if (i >= this.size) {
            Object[] copy = Arrays.copyOf(this.elements, i);
            return new ProtoArrayList(copy, this.size, true);
        }
        Errors.illegalArgument();
        return null;
    }

    @Override // java.util.AbstractList, java.util.List
    public final void add(int i, Object element) {
        ensureIsMutable();
        // An index equal to size is allowed and appends at the end.
        if (i < 0 || i > this.size) {
            Exceptions.indexOutOfBounds(IndexMessages.format(i, this.size, "Index:", ", Size:"));
            return;
        }
        int count = this.size;
        int next = i + 1;
        Object[] objArr = this.elements;
        if (count < objArr.length) {
            System.arraycopy(objArr, i, objArr, next, count - i);
        } else {
            // When the array is full, the prefix and the shifted tail are copied straight into the
            // larger array, leaving slot i free without a second pass.
            Object[] objArr2 = new Object[Capacity.grow(count, 3, 2, 1)];
            System.arraycopy(objArr, 0, objArr2, 0, i);
            System.arraycopy(this.elements, i, objArr2, next, this.size - i);
            this.elements = objArr2;
        }
        this.elements[i] = element;
        this.size++;
        modCount++;
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            Exceptions.indexOutOfBounds(IndexMessages.format(i, this.size, "Index:", ", Size:"));
        }
    }

    @Override // java.util.AbstractList, java.util.Collection, java.util.List
    public final boolean add(Object element) {
        ensureIsMutable();
        // Example: with 4 elements in a 4-slot array, the array becomes 4 * 3 / 2 + 1 = 7 slots.
        if (this.size == this.elements.length) {
            this.elements = Arrays.copyOf(this.elements, (this.size * 3) / 2 + 1);
        }
        Object[] objArr = this.elements;
        int index = this.size;
        this.size = index + 1;
        objArr[index] = element;
        modCount++;
        return true;
    }

    @Override // java.util.List
    public final Object get(int i) {
        checkIndex(i);
        return this.elements[i];
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object remove(int i) {
        ensureIsMutable();
        checkIndex(i);
        Object[] objArr = this.elements;
        Object removed = objArr[i];
        int count = this.size;
        // Removing the last element needs no shift; otherwise the elements after i slide one place
        // to the left.
        if (i < count - 1) {
            System.arraycopy(objArr, i + 1, objArr, i, (count - i) - 1);
        }
        this.size--;
        modCount++;
        return removed;
    }

    @Override // java.util.List
    public final int size() {
        return this.size;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object set(int i, Object element) {
        ensureIsMutable();
        checkIndex(i);
        Object[] objArr = this.elements;
        Object previous = objArr[i];
        objArr[i] = element;
        modCount++;
        return previous;
    }
}
