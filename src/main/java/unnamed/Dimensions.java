/*
 * Immutable width-by-height pair whose constructor rejects values outside 0 to 32766, which lets
 * equals, hashCode and toString treat it as a plain value.
 */
package unnamed;

public final class Dimensions {
    public final int height;
    public final int width;

    public Dimensions(int i, int i2) {
        if (i >= 32767 || i < 0) {
            Errors.invalidDimension();
            throw null;
        }
        if (i2 >= 32767 || i2 < 0) {
            Errors.invalidDimension();
            throw null;
        }
        this.width = i;
        this.height = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Dimensions) {
            Dimensions dimensions = (Dimensions) obj;
            if (this.width == dimensions.width && this.height == dimensions.height) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Both sides fit in 15 bits, so distinct sizes never collide; width 3 and height 5 give 5
        // | 196608 = 196613.
        return this.height | (this.width << 16);
    }

    @Override
    public final String toString() {
        return this.width + "x" + this.height;
    }
}
