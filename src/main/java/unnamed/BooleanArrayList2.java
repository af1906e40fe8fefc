/*
 * Growable list of primitive booleans that serves as a protobuf list. The first count slots of a
 * boolean array hold the contents, and the mutators call ensureMutable before touching them. List
 * calls with boxed Boolean values unbox into that array. Inserting into a full array allocates a
 * larger one through Capacity.grow, removals shift the tail left, and addAll copies another
 * instance's array in one step. mutableCopyWithCapacity produces an independent mutable copy.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;
import com.google.protobuf.Internal;

public final class BooleanArrayList2 extends BaseProtoList implements RandomAccess {
    /**
     * Backing storage: its length is the capacity, and slots at or after count are not list
     * elements.
     */
    public boolean[] values;
    public int count;

    static {
        new BooleanArrayList2(new boolean[0], 0, false);
    }

    /**
     * Takes the given array as storage without copying it, so count must not exceed its length.
     */
    public BooleanArrayList2(boolean[] values, int count, boolean mutable) {
        super(mutable);
        this.values = values;
        this.count = count;
    }

    @Override
    public final boolean add(Object obj) {
        append((Boolean) obj);
        return true;
    }

    /**
     * Default mutable list with room for 10 elements.
     */
    public BooleanArrayList2() {
        this(new boolean[10], 0, true);
    }

    @Override
    public final void add(int i, Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ensureMutable();
        if (i >= 0 && i <= this.count) {
            int i2 = i + 1;
            boolean[] array = this.values;
            int length = array.length;
            int i3 = this.count;
            // When there is room, the tail shifts right by one in place; for example, with count
            // 3, inserting at 1 moves slots 1..2 to 2..3.
            if (i3 < length) {
                System.arraycopy(array, i, array, i2, i3 - i);
            } else {
                boolean[] grown = new boolean[Capacity.grow(i3, 3, 2, 1)];
                // When the array is full, the prefix before i is copied first, then the tail one
                // slot later, which leaves slot i free for the new value.
                System.arraycopy(array, 0, grown, 0, i);
                System.arraycopy(this.values, i, grown, i2, this.count - i);
                this.values = grown;
            }
            this.values[i] = booleanValue;
            this.count++;
            modCount++;
            return;
        }
        // An index equal to count is allowed and appends; anything outside 0..count fails with an
        // Index:/Size: message.
        IndexFailures.raise(IndexMessages.format(i, this.count, "Index:", ", Size:"));
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = ProtoCharsets.DEFAULT;
        collection.getClass();
        // Other collection types go through the superclass's element-by-element path.
        if (!(collection instanceof BooleanArrayList2)) {
            return super.addAll(collection);
        }
        BooleanArrayList2 other = (BooleanArrayList2) collection;
        int i = other.count;
        // Adding an empty list of this type changes nothing and reports false.
        if (i == 0) {
            return false;
        }
        int i2 = this.count;
        // Overflow-safe size check: with count 4 and 3 incoming, the new size is 7, and the array
        // grows to exactly 7 only if it is shorter.
        if (Integer.MAX_VALUE - i2 >= i) {
            int i3 = i2 + i;
            boolean[] array = this.values;
            if (i3 > array.length) {
                this.values = Arrays.copyOf(array, i3);
            }
            System.arraycopy(other.values, 0, this.values, this.count, other.count);
            this.count = i3;
            modCount++;
            return true;
        }
        CapacityFailures.raise();
        return false;
    }

    public final void append(boolean z) {
        ensureMutable();
        int i = this.count;
        boolean[] array = this.values;
        // When the array is full it grows before the write, so count stays within the array
        // length.
        if (i == array.length) {
            boolean[] grown = new boolean[Capacity.grow(i, 3, 2, 1)];
            System.arraycopy(array, 0, grown, 0, i);
            this.values = grown;
        }
        boolean[] current = this.values;
        int i2 = this.count;
        this.count = i2 + 1;
        current[i2] = z;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BooleanArrayList2)) {
            return super.equals(obj);
        }
        // The same-type path compares only the first count slots and ignores spare capacity.
        BooleanArrayList2 other = (BooleanArrayList2) obj;
        if (this.count != other.count) {
            return false;
        }
        boolean[] array = other.values;
        for (int i = 0; i < this.count; i++) {
            if (this.values[i] != array[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return this.values[i];
    }

    @Override
    public final int hashCode() {
        // Follows the List hash rule with Boolean's 1231/1237 codes: [true, false] gives 31*1+1231
        // = 1262, then 1262*31+1237 = 40359.
        int i = 1;
        for (int i2 = 0; i2 < this.count; i2++) {
            boolean z = this.values[i2];
            Charset charset = ProtoCharsets.DEFAULT;
            i = (i * 31) + (z ? 1231 : 1237);
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        // A non-Boolean argument, including null, is never found.
        if (!(obj instanceof Boolean)) {
            return -1;
        }
        boolean booleanValue = ((Boolean) obj).booleanValue();
        int size = this.count;
        for (int i = 0; i < size; i++) {
            if (this.values[i] == booleanValue) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        boolean[] array = this.values;
        boolean z = array[i];
        int i2 = this.count;
        // Removing the last element needs no shift; the old value stays in the unused slot.
        if (i < i2 - 1) {
            System.arraycopy(array, i + 1, array, i, i2 - i - 1);
        }
        this.count--;
        modCount++;
        return Boolean.valueOf(z);
    }

    @Override
    public final void removeRange(int i, int i2) {
        ensureMutable();
        // The tail is shifted over the range: with count 5, removing [1, 3) copies slots 3..4 to
        // 1..2, and count becomes 3.
        if (i2 >= i) {
            boolean[] array = this.values;
            System.arraycopy(array, i2, array, i, this.count - i2);
            this.count -= i2 - i;
            modCount++;
            return;
        }
        IndexFailures.raise("toIndex < fromIndex");
    }

    @Override
    public final Object set(int i, Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ensureMutable();
        checkIndex(i);
        boolean[] array = this.values;
        boolean previous = array[i];
        array[i] = booleanValue;
        return Boolean.valueOf(previous);
    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public final Internal.ProtobufList mutableCopyWithCapacity(int i) {
        // The requested capacity must hold every current element; the array is copied, so the new
        // list does not share storage with this one.
        if (i >= this.count) {
            return new BooleanArrayList2(Arrays.copyOf(this.values, i), this.count, true);
        }
        ArgumentFailures.raise();
        return null;
    }

    /**
     * Valid indexes are 0..count-1; get, set and remove rely on this check.
     */
    public final void checkIndex(int i) {
        if (i >= 0 && i < this.count) {
            return;
        }
        IndexFailures.raise(IndexMessages.format(i, this.count, "Index:", ", Size:"));
    }
}
