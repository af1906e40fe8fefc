/*
 * Converts between sp and dp through a table of paired sample points, interpolating linearly
 * between them in either direction. Both directions run a binary search, so each array must be
 * sorted in ascending order.
 */
package unnamed;

import java.util.Arrays;

public final class FontScaleConverter implements FontScale {
    public final float[] fromSpValues;
    public final float[] toDpValues;

    public FontScaleConverter(float[] fromSpValues, float[] toDpValues) {
        // Mismatched or empty arrays go to Logger2.fail and construction does not complete.
        if (fromSpValues.length != toDpValues.length || fromSpValues.length == 0) {
            Logger2.fail("Array lengths must match and be nonzero");
            throw null;
        }
        this.fromSpValues = fromSpValues;
        this.toDpValues = toDpValues;
    }

    @Override
    public float spToDp(float sp) {
        return Interpolator2.interpolate(sp, this.fromSpValues, this.toDpValues);
    }

    @Override
    public float dpToSp(float dp) {
        return Interpolator2.interpolate(dp, this.toDpValues, this.fromSpValues);
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && (o instanceof FontScaleConverter)) {
            FontScaleConverter fontScaleConverter = (FontScaleConverter) o;
            if (Arrays.equals(this.fromSpValues, fontScaleConverter.fromSpValues) && Arrays.equals(this.toDpValues, fontScaleConverter.toDpValues)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Takes 31 times the sp array hash plus the dp array hash, matching equals on array
        // contents.
        return Arrays.hashCode(this.toDpValues) + (Arrays.hashCode(this.fromSpValues) * 31);
    }

    public final String toString() {
        return "FontScaleConverter{fromSpValues=" + Arrays.toString(this.fromSpValues) + ", toDpValues=" + Arrays.toString(this.toDpValues) + "}";
    }

    public static final class Interpolator2 {
        // Piecewise linear lookup; beyond the last point the last ratio is applied
        public static final float interpolate(float value, float[] xValues, float[] yValues) {
            // Works on the magnitude and reapplies the sign at the end, so -15 maps to the negated
            // result for 15.
            float abs = Math.abs(value);
            float sign = Math.signum(value);
            int searchIndex = Arrays.binarySearch(xValues, abs);
            if (searchIndex >= 0) {
                return sign * yValues[searchIndex];
            }
            // A miss returns minus the insertion point minus one; with xValues 8, 10, 20 and value
            // 15 the search yields -3, so upperIndex is 2 and lowerIndex 1.
            int upperIndex = -(searchIndex + 1);
            int lowerIndex = upperIndex - 1;
            // Past the last sample, the last y/x ratio scales the signed input: with a last point
            // of 20 to 30, a value of 40 gives 60.
            if (lowerIndex >= xValues.length - 1) {
                float lastX = xValues[xValues.length - 1];
                float lastY = yValues[xValues.length - 1];
                return lastX == 0.0f ? 0.0f : (lastY / lastX) * value;
            }
            float lowerX = 0.0f;
            float upperX = 0.0f;
            float lowerY = 0.0f;
            float upperY = 0.0f;
            if (lowerIndex != -1) {
                lowerX = xValues[lowerIndex];
                upperX = xValues[upperIndex];
                lowerY = yValues[lowerIndex];
                upperY = yValues[upperIndex];
            } else {
                // Below the first sample the lower point stays at 0,0; with a first point of 8 to
                // 8, a value of 4 gives 4.
                upperX = xValues[0];
                upperY = yValues[0];
            }
            // The fraction is clamped to 0..1 and is 0 when both x values are equal; 15 between
            // points 10 to 12 and 20 to 30 gives 0.5, so 12 + 0.5 * 18 = 21.
            return ((Math.max(0.0f, Math.min(1.0f, lowerX == upperX ? 0.0f : (abs - lowerX) / (upperX - lowerX))) * (upperY - lowerY)) + lowerY) * sign;
        }
    }
}
