/*
 * Keeps an ordered, growable list of primitive booleans in a backing array, where the first size
 * slots hold the elements and values are boxed only at the List interface. Every change calls the
 * inherited ensureMutable before it touches the array, and structural changes bump modCount.
 * Single inserts grow a full array through ArrayUtils.growCapacity, while addAll from another
 * instance copies the raw array in one step. Index checks go through ensureIndexInRange, and
 * equality and hashing look only at the live elements.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class BooleanArrayList3 extends b310 implements RandomAccess, PlaceholderContract {
    /**
     * Shared zero-length array, used as the backing array whenever capacity zero is asked for, so
     * such lists allocate nothing.
     */
    public static final boolean[] EMPTY_ARRAY;
    /**
     * Capacity is array.length, which is never less than size; slots at size and beyond are spare,
     * and no read uses them.
     */
    public boolean[] array;
    public int size;

    static {
        boolean[] zArr = new boolean[0];
        EMPTY_ARRAY = zArr;
        new BooleanArrayList3(zArr, 0, false);
    }

    public BooleanArrayList3(boolean[] zArr, int i, boolean z) {
        super(z);
        this.array = zArr;
        this.size = i;
    }

    public BooleanArrayList3() {
        this(EMPTY_ARRAY, 0, true);
    }

    @Override
    public CopyableList mutableCopyWithCapacity(int i) {
        if (i >= this.size) {
            // The requested capacity must be at least size so that no element is lost.
            // Arrays.copyOf pads the copy with false: for example, size 3 and capacity 10 give a
            // 10-slot array holding the 3 elements.
            return new BooleanArrayList3(i == 0 ? EMPTY_ARRAY : Arrays.copyOf(this.array, i), this.size, true);
        }
        Unsupported.throwUnsupported();
        return null;
    }

    @Override
    public boolean add(Object obj) {
        addBoolean(((Boolean) obj).booleanValue());
        return true;
    }

    @Override
    public void add(int i, Object obj) {
        // Unboxes first, so a null or non-Boolean argument fails before the mutability and index
        // checks run.
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        ensureMutable();
        // An index equal to size is allowed and appends at the end.
        if (i < 0 || i > this.size) {
            Exceptions.throwException(IndexMessages.makeOutOfBoundsMessage(this.size, i, (byte) 13, "Index:", ", Size:"));
            return;
        }
        int i2 = i + 1;
        boolean[] zArr = this.array;
        int length = zArr.length;
        // With a spare slot the tail shifts right in place; for example, size 3 and i 1 move
        // elements 1..2 to 2..3, which frees slot 1.
        if (this.size < length) {
            System.arraycopy(zArr, i, zArr, i2, this.size - i);
        } else {
            // When the array is full, a larger one is built and the head and tail are copied
            // around the gap at i in one pass.
            boolean[] zArr2 = new boolean[ArrayUtils.growCapacity(length, 3, 2, 1, 10)];
            System.arraycopy(this.array, 0, zArr2, 0, i);
            System.arraycopy(this.array, i, zArr2, i2, this.size - i);
            this.array = zArr2;
        }
        this.array[i] = zBooleanValue;
        this.size++;
        this.modCount++;
    }

    @Override
    public boolean addAll(Collection collection) {
        ensureMutable();
        // Forces a NullPointerException for a null collection before anything else happens.
        collection.getClass();
        if (!(collection instanceof BooleanArrayList3)) {
            return super.addAll(collection);
        }
        BooleanArrayList3 booleanArrayList3 = (BooleanArrayList3) collection;
        int i2 = booleanArrayList3.size;
        if (i2 == 0) {
            return false;
        }
        int i3 = this.size;
        // Rejects a total that would pass Integer.MAX_VALUE; the check is written as a subtraction
        // so that it cannot overflow itself.
        if (Integer.MAX_VALUE - i3 < i2) {
            ImmutableCheck.throwOverflow();
            return false;
        }
        int i4 = i3 + i2;
        boolean[] zArr = this.array;
        if (i4 > zArr.length) {
            // Grows to exactly the combined size, with no spare slots.
            this.array = Arrays.copyOf(zArr, i4);
        }
        // Adding a list to itself works, because this.size is updated only after the copy.
        System.arraycopy(booleanArrayList3.array, 0, this.array, this.size, booleanArrayList3.size);
        this.size = i4;
        this.modCount++;
        return true;
    }

    public void addBoolean(boolean z) {
        ensureMutable();
        int i = this.size;
        boolean[] zArr = this.array;
        // Grows only when every slot is in use.
        if (i == zArr.length) {
            boolean[] zArr2 = new boolean[ArrayUtils.growCapacity(zArr.length, 3, 2, 1, 10)];
            System.arraycopy(this.array, 0, zArr2, 0, this.size);
            this.array = zArr2;
        }
        boolean[] zArr3 = this.array;
        int i2 = this.size;
        // Post-increment: the value goes into the slot at the old size.
        this.size = i2 + 1;
        zArr3[i2] = z;
    }

    @Override
    public boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BooleanArrayList3)) {
            return super.equals(obj);
        }
        BooleanArrayList3 booleanArrayList3 = (BooleanArrayList3) obj;
        if (this.size != booleanArrayList3.size) {
            return false;
        }
        boolean[] zArr = booleanArrayList3.array;
        // Compares only the live prefix; spare slots may differ.
        for (int i = 0; i < this.size; i++) {
            if (this.array[i] != zArr[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Object get(int i) {
        ensureIndexInRange(i);
        return Boolean.valueOf(this.array[i]);
    }

    public void ensureIndexInRange(int i) {
        if (i < 0 || i >= this.size) {
            Exceptions.throwException(IndexMessages.makeOutOfBoundsMessage(this.size, i, (byte) 13, "Index:", ", Size:"));
        }
    }

    @Override
    public int hashCode() {
        // Uses the List.hashCode formula with Boolean.hashCode values, so the result matches a
        // java.util list holding the same Booleans. For example, [true] gives 31 + 1231 = 1262,
        // and [true, false] gives 1262 * 31 + 1237 = 40359.
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            boolean z = this.array[i2];
            byte[] bytes = ProtobufInternals.BYTES;
            i = (i * 31) + (z ? 1231 : 1237);
        }
        return i;
    }

    @Override
    public int indexOf(Object obj) {
        // Null and non-Boolean arguments are never found.
        if (!(obj instanceof Boolean)) {
            return -1;
        }
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        int iSize = size();
        for (int i = 0; i < iSize; i++) {
            if (this.array[i] == zBooleanValue) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object remove(int i) {
        ensureMutable();
        ensureIndexInRange(i);
        boolean[] zArr = this.array;
        boolean z = zArr[i];
        int i2 = this.size;
        // Removing the last element needs no shift. Otherwise the tail moves left by one; for
        // example, size 4 and i 1 copy elements 2..3 to 1..2.
        if (i < i2 - 1) {
            System.arraycopy(zArr, i + 1, zArr, i, (i2 - i) - 1);
        }
        this.size--;
        this.modCount++;
        return Boolean.valueOf(z);
    }

    @Override
    public void removeRange(int i, int i2) {
        ensureMutable();
        // The range is half-open, from i inclusive to i2 exclusive. For example, size 5 with range
        // 1 to 3 copies elements 3..4 to 1..2 and leaves size 3.
        if (i2 >= i) {
            boolean[] zArr = this.array;
            System.arraycopy(zArr, i2, zArr, i, this.size - i2);
            this.size -= i2 - i;
            this.modCount++;
            return;
        }
        Exceptions.throwException("toIndex < fromIndex");
    }

    @Override
    public Object set(int i, Object obj) {
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        ensureMutable();
        ensureIndexInRange(i);
        boolean[] zArr = this.array;
        // Replaces the value in place and returns the old one; modCount stays as it is because the
        // size does not change.
        boolean z = zArr[i];
        zArr[i] = zBooleanValue;
        return Boolean.valueOf(z);
    }

    @Override
    public int size() {
        return this.size;
    }
}
