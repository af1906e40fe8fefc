/*
 * Serves Sect131Curve points from a flat long array, six words per entry: three for the first
 * coordinate and three for the second. getMasked reads every entry and keeps only the one at
 * index, while getDirect reads one entry by offset. Both build a Sect131Point with
 * Sect131Curve.defaultZs.
 */
package unnamed;

public final class BitSlicedTable extends LookupTableBase {
    public final Sect131Curve owner;
    public final int count;
    public final long[] data;

    public BitSlicedTable(Sect131Curve curve, int count, long[] data) {
        super(0);
        this.owner = curve;
        this.count = count;
        this.data = data;
    }

    @Override
    public int size() {
        return this.count;
    }

    @Override
    public CurvePoint getMasked(int index) {
        long[] uw = new long[3], uv = new long[3];
        // Entry i starts at pos = i * 6, so entry 2 spans data[12] to data[17].
        for (int i = 0, pos = 0; i < this.count; ++i, pos += 6) {
            // 常量时间查表: 仅 index 匹配时掩码为全 1。
            long cond = (i ^ index) - 1 >> 31;
            // For i == index, (0 - 1) >> 31 is -1, which widens to a long of all ones; for another
            // non-negative index the difference minus one is at least 0, so the shift gives 0 and
            // the XOR adds nothing.
            for (int j = 0; j < 3; ++j) {
                uw[j] ^= this.data[pos + j] & cond;
                uv[j] ^= this.data[pos + 3 + j] & cond;
            }
        }
        return new Sect131Point(this.owner, new Sect131FieldElement(uw), new Sect131FieldElement(uv), Sect131Curve.defaultZs);
    }

    @Override
    public CurvePoint getDirect(int seed) {
        long[] ut = new long[3], uv = new long[3];
        // seed selects the entry directly, starting at seed * 6, with no masking.
        for (int i = 0, pos = seed * 6; i < 3; ++i, ++pos) {
            ut[i] = this.data[pos]; uv[i] = this.data[pos + 3];
        }
        return new Sect131Point(this.owner, new Sect131FieldElement(ut), new Sect131FieldElement(uv), Sect131Curve.defaultZs);
    }
}
