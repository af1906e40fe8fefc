/*
 * Holds a flat table of curve points. Each point is stored as 16 ints, 8 words of x followed by 8
 * words of y. Points are rebuilt either by direct index or by a scan that reads every row.
 */
package unnamed;

public final class BitsliceTable extends Key2 {
    public final Curve256 curve;
    public final int size;
    /**
     * Row r occupies table[16*r] through table[16*r+15], so the array needs at least 16 * size
     * entries.
     */
    public final int[] table;

    public BitsliceTable(Curve256 curve, int i, int[] iArr) {
        super(0);
        this.curve = curve;
        this.size = i;
        this.table = iArr;
    }

    @Override
    public final int getRowCount() {
        return this.size;
    }

    @Override
    public final CurvePoint selectRow(int row) {
        int[] x = new int[8];
        int[] y = new int[8];
        int offset = 0;
        // Constant-time lookup: the mask is all ones only for the requested row.
        for (int i2 = 0; i2 < this.size; i2++) {
            // The mask is all ones only at the requested row. For row 2 at i2 = 2, (0 - 1) >> 31
            // gives -1; at i2 = 3, (1 - 1) >> 31 gives 0.
            int mask = ((i2 ^ row) - 1) >> 31;
            for (int i4 = 0; i4 < 8; i4++) {
                // XOR of masked words into zeroed arrays leaves exactly the selected row, and
                // every request reads every row in the same order; a row outside 0..size-1 yields
                // all zeros.
                x[i4] = (this.table[offset + i4] & mask) ^ x[i4];
                y[i4] = (this.table[offset + 8 + i4] & mask) ^ y[i4];
            }
            offset += 16;
        }
        Field256Element xElement = new Field256Element(x);
        Field256Element yElement = new Field256Element(y);
        CurveElement[] precomputed = Curve256.PRECOMPUTED;
        return new Curve256Point(this.curve, xElement, yElement, precomputed);
    }

    @Override
    public final CurvePoint getRow(int row) {
        int[] x = new int[8];
        int[] y = new int[8];
        // Unlike selectRow, the memory read here depends on row.
        int offset = row * 16;
        for (int i2 = 0; i2 < 8; i2++) {
            x[i2] = this.table[offset + i2];
            y[i2] = this.table[offset + 8 + i2];
        }
        Field256Element xElement = new Field256Element(x);
        Field256Element yElement = new Field256Element(y);
        CurveElement[] precomputed = Curve256.PRECOMPUTED;
        return new Curve256Point(this.curve, xElement, yElement, precomputed);
    }
}
