/*
 * Holds a table of precomputed affine points on a binary curve and rebuilds a point by its index.
 * Each entry occupies six longs in one flat array, three for x and then three for y. lookup reads
 * every entry so its memory access does not depend on the index, while lookupVar reads only the
 * requested entry.
 */
package unnamed;

public final class PrecomputedPoints extends Key2
{
    public final BinaryCurve curve;
    public final int count;
    public final long[] points;

    public PrecomputedPoints(BinaryCurve curve, int count, long[] points)
    {
        super(0);
        this.curve = curve;
        this.count = count;
        this.points = points;
    }

    @Override
    public final int getSize()
    {
        return count;
    }

    @Override
    public final CurvePoint lookup(int n)
    {
        int FE_LONGS = 3;
        int FE_PRECOMP_LONGS = 6;

        // Constant-time scan: every entry is read and masked in only when its index matches.
        long[] us = new long[FE_LONGS], vs = new long[FE_LONGS];
        for (int i = 0, pointOffset = 0; i < count; ++i, pointOffset += FE_PRECOMP_LONGS)
        {
            // MASK is all ones when i == n and zero otherwise. For example, with n = 2, i = 2
            // gives (0 - 1) >> 31 = -1 and i = 3 gives (1 - 1) >> 31 = 0. For any n at or above
            // count, no entry matches and the coordinates stay zero.
            long MASK = ((i ^ n) - 1) >> 31;
            for (int j = 0; j < FE_LONGS; ++j)
            {
                us[j] ^= points[pointOffset + j] & MASK;
                vs[j] ^= points[pointOffset + FE_LONGS + j] & MASK;
            }
        }
        LongFieldElement x = new LongFieldElement(us), y = new LongFieldElement(vs);
        return new ECPointImpl(curve, x, y, BinaryCurve.affineZs);
    }

    @Override
    public final CurvePoint lookupVar(int n)
    {
        int FE_LONGS = 3;
        int FE_PRECOMP_LONGS = 6;

        long[] us = new long[FE_LONGS], vs = new long[FE_LONGS];
        // Reads only entry n, starting at offset n * 6, so the caller must pass an index in
        // 0..count-1.
        for (int j = 0, pointOffset = n * FE_PRECOMP_LONGS; j < FE_LONGS; ++j)
        {
            us[j] = points[pointOffset + j];
            vs[j] = points[pointOffset + FE_LONGS + j];
        }
        LongFieldElement x = new LongFieldElement(us), y = new LongFieldElement(vs);
        return new ECPointImpl(curve, x, y, BinaryCurve.affineZs);
    }
}
