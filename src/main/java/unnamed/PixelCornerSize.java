/*
 * Corner size given in pixels: evaluate returns the stored value regardless of shape size and
 * density.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

public final class PixelCornerSize implements CornerSizeValue {
    public final float size;

    public PixelCornerSize(float f) {
        this.size = f;
    }

    @Override
    public final float evaluate(long shapeSize, Density density2) {
        return this.size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {

            return true;
        }
        if (!(obj instanceof PixelCornerSize)) {

            return false;
        }
        PixelCornerSize pixelCornerSize = (PixelCornerSize) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f. This
        // matches Float.hashCode, so equal objects hash alike.
        return Float.compare(this.size, pixelCornerSize.size) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.size);
    }

    @Override
    public final String toString() {
        return StringBuilderConcat.finish(new StringBuilder("CornerSize(size = "), this.size, ".px)");
    }
}
