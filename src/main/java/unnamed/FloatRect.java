/*
 * Immutable rectangle given by its left, top, right and bottom edges, with geometry queries and
 * value equality. Points, offsets and sizes travel as one long: the x float's bits in the high 32
 * bits and the y float's bits in the low 32. containsOffset and translatePacked unpack this form,
 * and the Packed methods build it. Nothing checks that left ≤ right or top ≤ bottom.
 */
package unnamed;

public final class FloatRect {
    /**
     * isEmpty reports this rect as empty, because a zero width already counts as empty.
     */
    public static final FloatRect Zero = new FloatRect(0.0f, 0.0f, 0.0f, 0.0f);
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;

    public FloatRect(float f, float f2, float f3, float f4) {
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
    }

    /**
     * Each set bit in i keeps the matching field of floatRect instead of taking the argument: bit
     * 1 keeps left, bit 4 keeps right and bit 8 keeps bottom. With i = 15 the result equals
     * floatRect.
     */
    public static FloatRect copy$default(FloatRect floatRect, float f, float right, float bottom, int i) {
        float left = (i & 1) != 0 ? floatRect.left : f;
        float top = (i & 2) != 0 ? floatRect.top : Float.NEGATIVE_INFINITY;
        float right2 = (i & 4) != 0 ? floatRect.right : right;
        float bottom2 = (i & 8) != 0 ? floatRect.bottom : bottom;
        return new FloatRect(left, top, right2, bottom2);
    }

    /**
     * Checks half-open bounds, x in [left, right) and y in [top, bottom). For (0,0,10,10), the
     * point (0,0) is inside and (10,5) is not; any NaN coordinate gives false.
     */
    public final boolean containsOffset(long j) {
        float top = Float.intBitsToFloat((int) (j >> 32));
        float bottom = Float.intBitsToFloat((int) (j & 4294967295L));
        float left = this.left;
        return (top >= left) & (top < this.right) & (bottom >= this.top) & (bottom < this.bottom);
    }

    public final long topCenterPacked() {
        float f = this.right;
        float f2 = this.left;
        float f3 = ((f - f2) / 2.0f) + f2;
        // Packs the horizontal midpoint with the bottom edge. The low half is masked so that the
        // sign extension of a negative y cannot overwrite the high x bits.
        return (((long) Float.floatToRawIntBits(f3)) << 32) | (((long) Float.floatToRawIntBits(this.bottom)) & 4294967295L);
    }

    public final long bottomLeftPacked() {
        return (((long) Float.floatToRawIntBits(this.left)) << 32) | (((long) Float.floatToRawIntBits(this.bottom)) & 4294967295L);
    }

    public final long bottomRightPacked() {
        return (((long) Float.floatToRawIntBits(this.right)) << 32) | (((long) Float.floatToRawIntBits(this.bottom)) & 4294967295L);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatRect)) {
            return false;
        }
        FloatRect floatRect = (FloatRect) obj;
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, unlike ==.
        if (Float.compare(this.left, floatRect.left) != 0 || Float.compare(this.top, floatRect.top) != 0 || Float.compare(this.right, floatRect.right) != 0 || Float.compare(this.bottom, floatRect.bottom) != 0) {
            return false;
        }
        return true;
    }

    public final long centerPacked() {
        float f = this.right;
        float f2 = this.left;
        float f3 = ((f - f2) / 2.0f) + f2;
        float f4 = this.bottom;
        float f5 = this.top;
        // Packs both midpoints; for (10, 0, 30, 40) this gives x 20 and y 20.
        return (((long) Float.floatToRawIntBits(f3)) << 32) | (((long) Float.floatToRawIntBits(((f4 - f5) / 2.0f) + f5)) & 4294967295L);
    }

    public final long sizePacked() {
        // Width and height are plain differences, so an inverted rect gives negative sizes.
        return (((long) Float.floatToRawIntBits(this.right - this.left)) << 32) | (((long) Float.floatToRawIntBits(this.bottom - this.top)) & 4294967295L);
    }

    public final long topLeftPacked() {
        return (((long) Float.floatToRawIntBits(this.left)) << 32) | (((long) Float.floatToRawIntBits(this.top)) & 4294967295L);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bottom) + HashMix.a(this.right, HashMix.a(this.top, Float.hashCode(this.left) * 31, 31), 31);
    }

    public final FloatRect intersect(FloatRect floatRect) {
        // Overlapping inputs give the shared area: (0,0,10,10) with (5,5,20,20) gives (5,5,10,10).
        // Disjoint inputs give an inverted rect such as (2,2,1,1), which isEmpty reports as empty.
        return new FloatRect(Math.max(this.left, floatRect.left), Math.max(this.top, floatRect.top), Math.min(this.right, floatRect.right), Math.min(this.bottom, floatRect.bottom));
    }

    public final boolean isEmpty() {
        return (this.left >= this.right) | (this.top >= this.bottom);
    }

    public final boolean overlaps(FloatRect floatRect) {
        // Strict < means that rects which only share an edge, like (0,0,5,5) and (5,0,10,5), do
        // not overlap.
        return (this.left < floatRect.right) & (floatRect.left < this.right) & (this.top < floatRect.bottom) & (floatRect.top < this.bottom);
    }

    public final FloatRect translate(float f, float f2) {
        return new FloatRect(this.left + f, this.top + f2, this.right + f, this.bottom + f2);
    }

    public final FloatRect translatePacked(long j) {
        // The high half is added to left and right, and the low half to top and bottom.
        return new FloatRect(Float.intBitsToFloat((int) (j >> 32)) + this.left, Float.intBitsToFloat((int) (j & 4294967295L)) + this.top, Float.intBitsToFloat((int) (j >> 32)) + this.right, Float.intBitsToFloat((int) (j & 4294967295L)) + this.bottom);
    }

    @Override
    public final String toString() {
        return "Rect.fromLTRB(" + FloatFormat.formatFloat(this.left) + ", " + FloatFormat.formatFloat(this.top) + ", " + FloatFormat.formatFloat(this.right) + ", " + FloatFormat.formatFloat(this.bottom) + ')';
    }
}
