/*
 * Table of affine curve points, each stored as ten longs: five x limbs followed by five y limbs.
 * select scans every entry and keeps one through a mask, while selectDirect indexes straight into
 * the table.
 */
package unnamed;

public final class PointTable
extends Key2 {
    public final CurveConstants base;
    public final int count;
    public final long[] table;

    public PointTable(CurveConstants curveConstants, int count, long[] table) {
        super(0);
        this.base = curveConstants;
        this.count = count;
        this.table = table;
    }

    @Override
    public final int getEntryCount() {
        return this.count;
    }

    @Override
    public final CurvePoint select(int index) {
        long[] x = new long[5];
        long[] y = new long[5];
        int offset = 0;
        // Every entry is read; the mask keeps only the one at the requested index.
        for (int i = 0; i < this.count; ++i) {
            // When i equals index, (0 - 1) >> 31 gives -1, so all bits are set. When i is 2 and
            // index is 5, (7 - 1) >> 31 gives 0. An index of count or more leaves x and y all
            // zero.
            long mask = (i ^ index) - 1 >> 31;
            for (int j = 0; j < 5; ++j) {
                x[j] ^= this.table[offset + j] & mask;
                y[j] ^= this.table[offset + 5 + j] & mask;
            }
            offset += 10;
        }
        return new CurvePointImpl(this.base, new FieldElement(x), new FieldElement(y), CurveConstants.AFFINE_Z_COORDS);
    }

    @Override
    public final CurvePoint selectDirect(int index) {
        long[] x = new long[5];
        long[] y = new long[5];
        // Entry n starts at n * 10, so index 3 reads x from longs 30 to 34 and y from longs 35 to
        // 39.
        int offset = index * 10;
        for (int i = 0; i < 5; ++i) {
            x[i] = this.table[offset + i];
            y[i] = this.table[offset + 5 + i];
        }
        return new CurvePointImpl(this.base, new FieldElement(x), new FieldElement(y), CurveConstants.AFFINE_Z_COORDS);
    }
}
