/*
 * Corner size given as a percentage, checked to lie in [0, 100] and compared by value.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

public final class PercentCornerSize implements FloatEvaluator {
    public final float percent;

    public PercentCornerSize(float percent) {
        this.percent = percent;
        // NaN passes this check, because both comparisons are false.
        if (percent < 0.0f || percent > 100.0f) {
            ArgumentChecks.fail("The percent should be in the range of [0, 100]");
        }
    }

    @Override
    public final float evaluate(long j, Density density) {
        float size = SizeMath.minDimension(j);
        // Scales the value from SizeMath.minDimension: percent 25 of 80 gives 20. The density
        // argument is not used.
        return this.percent / 100.0f * size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PercentCornerSize)) {
            return false;
        }
        // Float.compare treats NaN as equal to itself, which agrees with Float.hashCode.
        return Float.compare(this.percent, ((PercentCornerSize) obj).percent) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.percent);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CornerSize(size = ");
        sb.append(this.percent);
        sb.append("%)");
        return sb.toString();
    }
}
