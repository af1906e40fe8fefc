/*
 * Corner size given as a fixed dp value and converted through the density when a shape is
 * measured.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

public final class DpCornerSize implements vfd {
    public final float size;

    @Override
    public final float a(long shapeSize, Density density) {
        // The shape size is ignored, so every shape gets the same corner whatever its dimensions.
        return density.x0(this.size);
    }

    @Override
    public final boolean equals(Object other) {
        // Identity short-circuits to true. Another DpCornerSize is compared through Dp.c on the
        // sizes, and any other type is unequal.
        if (this != other) {
            if (other instanceof DpCornerSize) {
                DpCornerSize dpCornerSize = (DpCornerSize) other;
                return Dp.c(this.size, dpCornerSize.size);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.size);
    }

    @Override
    public final String toString() {
        return FloatStringBuilderUtils.appendToString(new StringBuilder("CornerSize(size = "), this.size, ".dp)");
    }

    public DpCornerSize(float size) {
        this.size = size;
    }
}
