/*
 * A list of objects paired with an int buffer of the same initial capacity, whose trailing
 * negative entries can be trimmed.
 */
package unnamed;

public class TrimmableIntList extends ObjectArray {
    public final IntArrayList2 buffer;

    public TrimmableIntList(int i) {
        super(i);
        this.buffer = new IntArrayList2(i);
    }

    // Drops trailing negative entries and returns the new size
    public final int trimToSize() {
        IntArrayList2 intArrayList2 = this.buffer;
        int size = intArrayList2.size - 1;
        // Scans back from the end: [3, -1, 5, -2, -4] stops at 5 and gives size 3, and an
        // all-negative buffer gives 0.
        while (size >= 0 && intArrayList2.get(size) < 0) {
            size--;
        }
        int i = size + 1;
        if (i < 0) {
            intArrayList2.getClass();
            RuntimeChecks.fail("newSize < 0");
            return 0;
        } else if (i > intArrayList2.size) {
            RuntimeChecks.fail("newSize > size");
            return 0;
        } else {
            intArrayList2.trimToSize();
            intArrayList2.size = i;
            return i;
        }
    }
}
