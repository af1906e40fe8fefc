package unnamed;

import androidx.compose.ui.unit.Dp;

/**
 * Describes fixed touch-bound padding: 10 at start and end, 40 at top and bottom, and aware of
 * layout direction.
 */
public final class TouchBoundsExpansion {

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // Beyond the instanceof check, each comparison sets a fixed constant against itself, since
        // the class has no fields.
        return other instanceof TouchBoundsExpansion
                && Dp.c(10.0F, 10.0F)
                && Dp.c(40.0F, 40.0F)
                && Dp.c(10.0F, 10.0F)
                && Dp.c(40.0F, 40.0F);
    }

    @Override
    public final int hashCode() {
        // No fields feed the hash, so every instance hashes to the same value, consistent with
        // equals.
        int result = evg.a(40.0F, evg.a(10.0F, evg.a(40.0F, Float.hashCode(10.0F) * 31, 31), 31), 31);
        return Boolean.hashCode(true) + result;
    }

    @Override
    public final String toString() {
        return "DpTouchBoundsExpansion("
                + "start="
                + Dp.d(10.0F)
                + ", top="
                + Dp.d(40.0F)
                + ", end="
                + Dp.d(10.0F)
                + ", bottom="
                + Dp.d(40.0F)
                + ", isLayoutDirectionAware="
                + true
                + ')';
    }
}
