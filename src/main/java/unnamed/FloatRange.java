/*
 * Mutable pair of float bounds with a static interpolation helper.
 */
package unnamed;

public abstract class FloatRange {
    public float lower;
    public float upper;

    public static float inverseLerp(float f, float f2, float f3) {
        // Gives 1 minus the position of f between f3 and f2; for f=1, f2=4, f3=0 this is 1 - 0.25
        // = 0.75. Equal f2 and f3 divide by zero, giving an infinite or NaN result.
        return 1.0f - ((f - f3) / (f2 - f3));
    }
}
