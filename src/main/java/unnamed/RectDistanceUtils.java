/*
 * Measures how far a packed Offset point is from a rectangle, using only its four corners; a point
 * inside the rectangle gives 0.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;

public final class RectDistanceUtils {
    /**
     * 计算点到矩形四个角的最小距离；点在矩形内返回0。
     */
    public static final float minDistance(long point, FloatRect rect) {
        if (RectGeometry.contains(point, rect)) return 0f;

        // 计算点到矩形四个角的距离取最小值
        float d1 = Offset.getDistance(Offset.minus(rect.topLeftPacked(), point));
        // The first distance is clamped to Float.MAX_VALUE, so a NaN or infinite distance seeds
        // the minimum with the largest float.
        if (!(d1 < Float.MAX_VALUE)) d1 = Float.MAX_VALUE;

        float x = rect.right;
        float y = rect.top;
        long xBits = Float.floatToRawIntBits(x);
        // Packs the top-right corner the way Offset does, with the x bits high and the y bits low.
        long packed = Float.floatToRawIntBits(y) & 0xFFFFFFFFL | xBits << 32;

        float d2 = Offset.getDistance(Offset.minus(packed, point));
        if (d2 < d1) d1 = d2;

        float d3 = Offset.getDistance(Offset.minus(rect.bottomLeftPacked(), point));
        if (d3 < d1) d1 = d3;

        float d4 = Offset.getDistance(Offset.minus(rect.bottomRightPacked(), point));
        if (d4 < d1) return d4;

        return d1;
    }
}
