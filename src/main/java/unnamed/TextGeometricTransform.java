/*
 * Immutable value pairing a horizontal scale with a horizontal skew for text. The no-argument
 * constructor and IDENTITY both give scale 1 and skew 0. Equality and hashing use both fields.
 */
package unnamed;

public final class TextGeometricTransform {
    public static final TextGeometricTransform IDENTITY = new TextGeometricTransform(1.0f, 0.0f);

    public final float scaleX;

    public final float skewX;

    public TextGeometricTransform() {
        this(1.0f, 0.0f);
    }

    public TextGeometricTransform(float scaleX, float skewX) {
        this.scaleX = scaleX;
        this.skewX = skewX;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextGeometricTransform)) {
            return false;
        }
        TextGeometricTransform other = (TextGeometricTransform) obj;
        // Compares the fields with ==, so an instance with a NaN field equals only itself through
        // the identity check above.
        return scaleX == other.scaleX && skewX == other.skewX;
    }

    @Override
    public final int hashCode() {
        // Equal to 31 times the hash of scaleX plus the hash of skewX.
        return Float.hashCode(skewX) + (Float.hashCode(scaleX) * 31);
    }

    @Override
    public final String toString() {
        // Output has the form TextGeometricTransform(scaleX=1.0, skewX=0.0).
        return ToStringHelper.finish(new StringBuilder("TextGeometricTransform(scaleX=").append(scaleX).append(", skewX="), skewX, ')');
    }
}
