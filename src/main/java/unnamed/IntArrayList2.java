/*
 * Stores ints in a growable array and records whether they are in nondecreasing order. add
 * appends, grows the backing array when it is full, and clears the sorted flag when the new value
 * is smaller than the one before it; set always clears that flag. Both call the inherited c()
 * before changing anything. The shared EMPTY instance has capacity zero and its a_4 set to false.
 * Equality needs the same sorted flag, size and elements.
 */
package unnamed;

public final class IntArrayList2 extends w2m {
    public static final IntArrayList2 EMPTY;
    public int[] values;
    public int size = 0;
    /**
     * An empty list counts as sorted, and the flag never turns true again once cleared.
     */
    public boolean sorted = true;

    static {
        IntArrayList2 intArrayList2 = new IntArrayList2(0);
        EMPTY = intArrayList2;
        intArrayList2.a_4 = false;
    }

    public IntArrayList2() {
        // Default capacity is 4.
        this(4);
    }

    public IntArrayList2(int i) {
        super(true);
        try {
            this.values = new int[i];
        } catch (NegativeArraySizeException unused) {
            // A negative capacity makes array creation throw; if fail returns, throw null raises a
            // NullPointerException.
            Logger2.fail("size < 0");
            throw null;
        }
    }

    public final void add(int i) {
        c();
        int i2 = this.size;
        int[] iArr = this.values;
        if (i2 == iArr.length) {
            // The new capacity comes from CapacityMath.grow applied to the current size, and the
            // old elements are copied before the new one is written.
            int[] iArr2 = new int[CapacityMath.grow(i2, 3, 2, 10)];
            System.arraycopy(iArr, 0, iArr2, 0, i2);
            this.values = iArr2;
        }
        int[] iArr3 = this.values;
        int i3 = this.size;
        this.size = i3 + 1;
        iArr3[i3] = i;
        // Example: after adding 5, adding 3 compares 3 with 5 and clears sorted. Adding an equal
        // value keeps the flag set.
        if (this.sorted && this.size > 1 && i < iArr3[i3 - 1]) {
            this.sorted = false;
        }
    }

    public final int get(int i) {
        // Only the upper bound is checked here, so a negative index reaches the array access and
        // its catch.
        if (i < this.size) {
            try {
                return this.values[i];
            } catch (ArrayIndexOutOfBoundsException unused) {
                Exceptions.fail("");
                return 0;
            }
        }
        Exceptions.fail("n >= size()");
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IntArrayList2)) {
            return false;
        }
        IntArrayList2 intArrayList2 = (IntArrayList2) obj;
        // Lists with the same elements but different sorted flags are unequal, for example one
        // built by add alone and one changed by set.
        if (this.sorted != intArrayList2.sorted) {
            return false;
        }
        if (this.size != intArrayList2.size) {
            return false;
        }
        for (int i = 0; i < this.size; i++) {
            if (this.values[i] != intArrayList2.values[i]) {
                return false;
            }
        }
        return true;
    }

    public final void set(int i, int i2) {
        c();
        if (i < this.size) {
            try {
                this.values[i] = i2;
                // Cleared even when the new value keeps the order.
                this.sorted = false;
                return;
            } catch (ArrayIndexOutOfBoundsException unused) {
                if (i < 0) {
                    Logger2.fail("");
                    return;
                }
                return;
            }
        }
        Exceptions.fail("n >= size()");
    }

    @Override
    public final int hashCode() {
        int i = 0;
        for (int i2 = 0; i2 < this.size; i2++) {
            // The hash starts at 0 and ignores the sorted flag; for example {1, 2} gives 1*31+2 =
            // 33.
            i = (i * 31) + this.values[i2];
        }
        return i;
    }

    @Override
    public final String toString() {
        // Presizes the buffer for about five characters per element plus ten for the braces.
        StringBuilder sb = new StringBuilder((this.size * 5) + 10);
        sb.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i != 0) {
                sb.append(", ");
            }
            sb.append(this.values[i]);
        }
        sb.append('}');
        return sb.toString();
    }
}
