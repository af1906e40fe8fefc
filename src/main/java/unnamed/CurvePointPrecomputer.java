/*
 * Builds a fixed-base comb table for multiplying the stored base point. It makes width columns
 * spaced stride doublings apart, combines them into 2^width table entries plus an offset point,
 * and wraps the result in a PrecomputedPoint. A PrecomputedPoint passed in is returned unchanged
 * when its table is already big enough.
 */
package unnamed;

public final class CurvePointPrecomputer implements PointMultiplier {
    public final Curve curve;
    public final CurvePoint base;

    public CurvePointPrecomputer(Curve curve, CurvePoint curvePoint) {
        this.curve = curve;
        this.base = curvePoint;
    }

    @Override
    public final Point2 precompute(Point2 point) {
        boolean z;
        Key2 combine;
        PrecomputedPoint point2;
        if (point instanceof PrecomputedPoint) {
            point2 = (PrecomputedPoint) point;
        } else {
            point2 = null;
        }
        Curve curve = this.curve;
        int bits = CurveMath.bitLength(curve);
        if (bits > 250) {
            z = true;
        } else {
            z = false;
        }
        // Curves over 250 bits use width 6, giving 64 entries; smaller curves use width 5, giving
        // 32 entries.
        int width = z ? 6 : 5;
        int tableSize = 1 << width;
        // Reuse an earlier precomputation when its table is already large enough
        if (point2 == null || (combine = point2.lookupTable) == null || combine.getSize() < tableSize) {
            // This is the ceiling of bits / width: e.g. 256 bits with width 6 gives stride 43, so
            // column k is the base doubled 43·k times.
            int stride = ((bits + width) - 1) / width;
            CurvePoint[] curvePointArr = new CurvePoint[width + 1];
            curvePointArr[0] = this.base;
            for (int level = 1; level < width; level++) {
                curvePointArr[level] = curvePointArr[level - 1].timesPow2(stride);
            }
            // The extra slot holds the base minus the first column and becomes the result's
            // offset.
            curvePointArr[width] = curvePointArr[0].subtract(curvePointArr[1]);
            curve.normalizeAll(curvePointArr, 0, curvePointArr.length, null);
            CurvePoint[] curvePointArr2 = new CurvePoint[tableSize];
            curvePointArr2[0] = curvePointArr[0];
            // Columns are applied from the top down, so index i ends up as entry 0 (the base) plus
            // column L for each set bit L of i. For example, entry 4 is entry 0 plus column 2, and
            // entry 5 is entry 4 plus column 0.
            for (int level = width - 1; level >= 0; level--) {
                CurvePoint curvePoint = curvePointArr[level];
                int step = 1 << level;
                for (int index = step; index < tableSize; index += step << 1) {
                    curvePointArr2[index] = curvePointArr2[index - step].add(curvePoint);
                }
            }
            curve.normalizeAll(curvePointArr2, 0, curvePointArr2.length, null);
            Key2 table = curve.createLookupTable(curvePointArr2, curvePointArr2.length);
            PrecomputedPoint precomputedPoint = new PrecomputedPoint();
            precomputedPoint.lookupTable = table;
            precomputedPoint.offset = curvePointArr[width];
            precomputedPoint.width = width;
            return precomputedPoint;
        }
        return point2;
    }
}
