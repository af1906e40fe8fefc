/*
 * Growable list of primitive floats backed by an array plus a separate size, exposed through the
 * AbstractProtoList contract as boxed Float values. Elements live in array[0, size), and slots
 * past size are spare capacity. Each mutator calls ensureIsMutable first and shifts elements with
 * System.arraycopy. equals and hashCode both work on raw float bit patterns, so they agree with
 * each other.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class FloatArrayList extends AbstractProtoList implements RandomAccess {
    public static final float[] EMPTY = new float[0];
    /**
     * Only the first size slots are live; the array may be the shared EMPTY array when capacity is
     * zero.
     */
    public float[] array;
    public int size;

    static {
        new FloatArrayList(EMPTY, 0, false);
    }

    public FloatArrayList() {
        this(FloatArrayList.EMPTY, 0, true);
    }

    public FloatArrayList(final float[] array, final int size, final boolean mutable) {
        super(mutable);
        this.array = array;
        this.size = size;
    }

    @Override
    public final boolean add(final Object o) {
        this.addFloat((float)o);
        return true;
    }

    @Override
    public final void add(final int n, final Object o) {
        final float floatValue = (float)o;
        this.ensureIsMutable();
        if (n >= 0 && n <= this.size) {
            final float[] array = this.array;
            // With spare capacity the tail is shifted right in place; otherwise a larger array is
            // built, copying the head and the tail around a gap at n. Example: size 3, capacity 3,
            // insert at 1 copies element 0, moves elements 1..2 to slots 2..3, writes slot 1, and
            // size becomes 4.
            if (this.size < array.length) {
                System.arraycopy(array, n, array, n + 1, this.size - n);
            }
            else {
                final float[] array2 = new float[ArrayUtils.newCapacity(array.length, 3, 2, 1, 10)];
                System.arraycopy(this.array, 0, array2, 0, n);
                System.arraycopy(this.array, n, array2, n + 1, this.size - n);
                this.array = array2;
            }
            this.array[n] = floatValue;
            ++this.size;
            super.modCount++;
            return;
        }
        Exceptions.throwOutOfBounds(IndexMessages.format(n, this.size, "Index:", ", Size:"));
    }

    @Override
    public final boolean addAll(final Collection c) {
        this.ensureIsMutable();
        final byte[] bytes = ProtoInternal.DEFAULT_BYTES;
        c.getClass();
        // Other collections go through the inherited element-by-element addAll; only a
        // FloatArrayList takes the bulk-copy path below.
        if (!(c instanceof FloatArrayList)) {
            return super.addAll(c);
        }
        final FloatArrayList other = (FloatArrayList)c;
        final int length = other.size;
        if (length == 0) {
            return false;
        }
        final int size = this.size;
        // Written as a subtraction so the check itself cannot overflow int; a combined size above
        // Integer.MAX_VALUE falls through to ImmutableCheck.fail.
        if (Integer.MAX_VALUE - size >= length) {
            final int n = size + length;
            final float[] array = this.array;
            // Grows to exactly the combined size, not to the capacity from ArrayUtils.newCapacity
            // used by the single-element adds.
            if (n > array.length) {
                this.array = Arrays.copyOf(array, n);
            }
            System.arraycopy(other.array, 0, this.array, this.size, other.size);
            this.size = n;
            super.modCount++;
            return true;
        }
        ImmutableCheck.fail();
        return false;
    }

    public final void addFloat(final float n) {
        this.ensureIsMutable();
        final int size = this.size;
        final float[] array = this.array;
        // When the array is full, the live elements are copied into a larger array before the
        // value is written at index size.
        if (size == array.length) {
            final float[] array2 = new float[ArrayUtils.newCapacity(array.length, 3, 2, 1, 10)];
            System.arraycopy(this.array, 0, array2, 0, this.size);
            this.array = array2;
        }
        this.array[this.size++] = n;
    }

    public final void ensureIndexInRange(final int n) {
        if (n >= 0 && n < this.size) {
            return;
        }
        Exceptions.throwOutOfBounds(IndexMessages.format(n, this.size, "Index:", ", Size:"));
    }

    @Override
    public final boolean contains(final Object o) {
        return this.indexOf(o) != -1;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FloatArrayList)) {
            return super.equals(o);
        }
        final FloatArrayList list = (FloatArrayList)o;
        if (this.size != list.size) {
            return false;
        }
        final float[] array = list.array;
        for (int i = 0; i < this.size; ++i) {
            // Comparing bit patterns makes NaN equal to NaN and 0.0f unequal to -0.0f, matching
            // hashCode.
            if (Float.floatToIntBits(this.array[i]) != Float.floatToIntBits(array[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(final int n) {
        this.ensureIndexInRange(n);
        return this.array[n];
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int j = 0; j < this.size; ++j) {
            // Example: a single element 1.0f has bits 1065353216, giving 1 * 31 + 1065353216 =
            // 1065353247.
            i = i * 31 + Float.floatToIntBits(this.array[j]);
        }
        return i;
    }

    @Override
    public final int indexOf(final Object o) {
        if (!(o instanceof Float)) {
            return -1;
        }
        final float floatValue = (float)o;
        for (int size = this.size, i = 0; i < size; ++i) {
            // Uses ==, so a NaN element is never found, and 0.0f matches -0.0f, unlike equals.
            if (this.array[i] == floatValue) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(final int n) {
        this.ensureIsMutable();
        this.ensureIndexInRange(n);
        final float[] array = this.array;
        final float n2 = array[n];
        final int size = this.size;
        // Removing the last element needs no shift; only size shrinks, and the old value stays in
        // the spare slot.
        if (n < size - 1) {
            System.arraycopy(array, n + 1, array, n, size - n - 1);
        }
        --this.size;
        super.modCount++;
        return n2;
    }

    @Override
    public final void removeRange(final int n, final int n2) {
        this.ensureIsMutable();
        // Only the order of the bounds is checked. Example: size 5 with range [1, 3) copies
        // elements 3..4 to slots 1..2, and size becomes 3.
        if (n2 >= n) {
            final float[] array = this.array;
            System.arraycopy(array, n2, array, n, this.size - n2);
            this.size -= n2 - n;
            super.modCount++;
            return;
        }
        Exceptions.throwOutOfBounds("toIndex < fromIndex");
    }

    @Override
    public final Object set(final int n, final Object o) {
        final float floatValue = (float)o;
        this.ensureIsMutable();
        this.ensureIndexInRange(n);
        final float[] array = this.array;
        final float n2 = array[n];
        array[n] = floatValue;
        return n2;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final ImmutableList mutableCopyWithCapacity(final int n) {
        // The requested capacity must hold every current element; zero reuses the shared EMPTY
        // array, and otherwise Arrays.copyOf pads the copy with zeros.
        if (n >= this.size) {
            return new FloatArrayList(n == 0 ? FloatArrayList.EMPTY : Arrays.copyOf(this.array, n), this.size, true);
        }
        Errors.fail();
        return null;
    }
}
