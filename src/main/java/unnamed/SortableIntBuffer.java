package unnamed;

import java.util.Arrays;

public final class SortableIntBuffer {
    public int size;

    public int[] data;

    public SortableIntBuffer(int capacity) {
        this.data = new int[capacity];
    }

    public final void appendOffsetTriple(int a, int b, int offset) {
        // The array doubles when fewer than four free slots remain, so a triple fits with at least
        // one slot to spare.
        if (this.size + 3 >= this.data.length) {
            this.data = Arrays.copyOf(this.data, this.data.length * 2);
        }
        int index = this.size;
        // The first two values are shifted by offset, and offset itself is kept third. For
        // example, (5, 9, 100) is stored as 105, 109, 100.
        this.data[index] = a + offset;
        this.data[index + 1] = b + offset;
        this.data[index + 2] = offset;
        this.size += 3;
    }

    public final void swapEntries(int i, int j) {
        int[] iArr = this.data;
        int temp = iArr[i];
        iArr[i] = iArr[j];
        iArr[j] = temp;
        int temp1 = iArr[i + 1];
        iArr[i + 1] = iArr[j + 1];
        iArr[j + 1] = temp1;
        int temp2 = iArr[i + 2];
        iArr[i + 2] = iArr[j + 2];
        iArr[j + 2] = temp2;
    }

    // Quicksort over triples, ordered by the first value and then the second.
    public final void sortRange(int low, int high) {
        if (low < high) {
            // This is a Lomuto partition: the triple at high is the pivot, and high is inclusive.
            // store marks the last triple placed at or below the pivot and starts one triple
            // before low.
            int store = low - 3;
            for (int j = low; j < high; j += 3) {
                int[] iArr = this.data;
                int key = iArr[j];
                int pivot = iArr[high];
                if (key < pivot || key == pivot && iArr[j + 1] <= iArr[high + 1]) {
                    store += 3;
                    swapEntries(store, j);
                }
            }
            // The pivot moves to store + 3. The left half ends at store, and the right half starts
            // at store + 6, just past the pivot. For example, with first values 8 and 2 at 0 and
            // 3, the pivot moves to 0 and both recursive calls do nothing.
            swapEntries(store + 3, high);
            sortRange(low, store);
            store += 6;
            sortRange(store, high);
        }
    }

    public final void appendQuad(int a, int b, int c, int d) {
        // The array doubles when fewer than five free slots remain, which leaves room for four
        // ints.
        if (this.size + 4 >= this.data.length) {
            this.data = Arrays.copyOf(this.data, this.data.length * 2);
        }
        int index = this.size;
        int[] dataArray = this.data;
        int oldSize = this.size;
        this.data[index] = a;
        this.data[index + 1] = b;
        this.data[index + 2] = c;
        int i = index + 3;
        dataArray[i] = d;
        // (i - index) + 1 is always 4, so size grows by exactly one record.
        this.size = (i - index) + 1 + oldSize;
    }
}
