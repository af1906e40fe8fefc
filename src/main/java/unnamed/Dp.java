/*
 * Wraps a float measured in dp as a value with ordering, equality, hashing and a readable string
 * form.
 */
package unnamed;

@ApiAnnotation
public final class Dp implements Comparable {
    public final float value;

    public Dp(float value) {
        this.value = value;
    }

    public final float getValue() {
        return this.value;
    }

    @Override
    public final int compareTo(Object o) {
        return compareValues(this.value, ((Dp) o).value);
    }

    /**
     * If either operand is NaN the pair compares as equal, so an unspecified value orders
     * alongside anything; otherwise Float.compare decides, so 1.0 against 2.0 gives a negative
     * result.
     */
    public static int compareValues(float a, float b) {
        return (Float.isNaN(a) || Float.isNaN(b)) ? 0 : Float.compare(a, b);
    }

    public static final boolean isEqual(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality uses Float.compare alone, unlike compareTo, so NaN equals NaN while 0.0 and
        // -0.0 differ.
        return obj instanceof Dp && Float.compare(this.value, ((Dp) obj).value) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return toDisplayString(this.value);
    }

    /**
     * NaN prints as Dp.Unspecified; any other value gets the suffix, so 16.0f becomes 16.0.dp.
     */
    public static String toDisplayString(float f) {
        if (Float.isNaN(f)) {
            return "Dp.Unspecified";
        }
        return f + ".dp";
    }

    public static final Dp of(float value) {
        return new Dp(value);
    }
}
