/*
 * Appends key and value pairs to one interleaved array that grows on demand. size counts pairs, so
 * the next put needs 2 * (size + 1) slots.
 */
package unnamed;

import java.util.Arrays;

public final class KeyValueBuffer {
    public DuplicateKeyHelper owner = null;
    // keys and values are stored interleaved: key at 2n, value at 2n + 1
    public Object[] entries = new Object[8];
    public int size = 0;

    public final void put(String key, ModuleFeature value) {
        int i = this.size;
        int i2 = i + 1;
        Object[] objArr = this.entries;
        int length = objArr.length;
        int i3 = i2 + i2;
        // When full, capacity grows to length * 1.5 + 1, or to the smallest power of two at or
        // above the need if that is still short. E.g. length 8, size 4: need 10, new length 8 + 4
        // + 1 = 13.
        if (i3 > length) {
            // A negative need means the doubling overflowed; Checks.fail is called and the pair is
            // not stored.
            if (i3 < 0) {
                Checks.fail("cannot store more than MAX_VALUE elements");
                return;
            }
            int i4 = length + (length >> 1) + 1;
            if (i4 < i3) {
                int highestOneBit = Integer.highestOneBit(i3 - 1);
                i4 = highestOneBit + highestOneBit;
            }
            // A growth step that overflows is clamped to Integer.MAX_VALUE.
            if (i4 < 0) {
                i4 = Integer.MAX_VALUE;
            }
            this.entries = Arrays.copyOf(objArr, i4);
        }
        Object[] objArr2 = this.entries;
        int i5 = this.size;
        objArr2[i5 + i5] = key;
        objArr2[i5 + i5 + 1] = value;
        this.size = i5 + 1;
    }
}
