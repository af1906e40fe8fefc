/*
 * Holds a 2D affine transform as the six entries of a 2×3 matrix, whose rows are [scaleX, shearX,
 * translateX] and [shearY, scaleY, translateX's row partner translateY]. The no-argument
 * constructor gives the identity, and the float constructor takes the entries column by column.
 * Equality compares all six entries with ==, hashing folds the same six in the same order, and
 * toString prints the two rows.
 */
package unnamed;

import java.io.Serializable;

public final class AffineTransformMatrix implements Cloneable, Serializable {
    public double scaleY;
    public double scaleX;
    public double translateY;
    public double translateX;
    public double shearX;
    public double shearY;

    public AffineTransformMatrix() {
        scaleY = 1.0d;
        scaleX = 1.0d;
        translateY = 0.0d;
        translateX = 0.0d;
        shearX = 0.0d;
        shearY = 0.0d;
    }

    /**
     * Parameters run column by column (m00, m10, m01, m11, m02, m12), which differs from the field
     * order, so each mNM is routed to row N, column M; for example m10 becomes shearY, not shearX.
     */
    public AffineTransformMatrix(float m00, float m10, float m01, float m11,
                                 float m02, float m12) {
        scaleX = m00;
        shearY = m10;
        shearX = m01;
        scaleY = m11;
        translateX = m02;
        translateY = m12;
    }

    @Override
    public final Object clone() {
        try {
            // All six fields are primitives, so the shallow copy from Object.clone is a fully
            // separate matrix.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so reaching this branch would mean the runtime broke
            // that contract.
            throw new InternalError();
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object != this) {
            if (object instanceof AffineTransformMatrix) {
                AffineTransformMatrix other = (AffineTransformMatrix) object;
                // Because == is used, a matrix holding a NaN entry equals only itself through the
                // reference check above.
                return this.scaleX == other.scaleX && this.shearX == other.shearX && this.translateX == other.translateX
                        && this.shearY == other.shearY && this.scaleY == other.scaleY && this.translateY == other.translateY;
            }
        } else {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the entries in the same order equals compares them, so equal matrices always
        // hash alike.
        int result = hashOf(this.scaleX);
        result = 31 * result + hashOf(this.shearX);
        result = 31 * result + hashOf(this.translateX);
        result = 31 * result + hashOf(this.shearY);
        result = 31 * result + hashOf(this.scaleY);
        result = 31 * result + hashOf(this.translateY);
        return result;
    }

    // Adding 0.0 turns -0.0 into 0.0, so values that compare equal with == hash alike.
    private static int hashOf(double value) {
        long bits = Double.doubleToLongBits(value + 0.0d);
        // Folds the high 32 bits onto the low 32 so both halves of the double's bits affect the
        // int hash.
        return (int) (bits ^ (bits >>> 32));
    }


    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        ClassNameFormatter.append(AffineTransformMatrix.class, builder, "[[");
        // The identity matrix prints its rows as [[1.0, 0.0, 0.0], [0.0, 1.0, 0.0]] after the
        // prefix written by ClassNameFormatter.
        return builder.append(this.scaleX).append(", ").append(this.shearX).append(", ").append(this.translateX)
                .append("], [").append(this.shearY).append(", ").append(this.scaleY).append(", ").append(this.translateY)
                .append("]]").toString();
    }
}
