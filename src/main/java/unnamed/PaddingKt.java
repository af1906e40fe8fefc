/*
 * Compose padding helpers: the default-mask variants reset to zero each argument whose mask bit is
 * set before delegating, and the Modifier builders chain a padding element with an inspector onto
 * the given modifier.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.foundation.layout.PaddingValues;

public final class PaddingKt {
    /**
     * Bits 1, 2, 4 and 8 of i reset f, f2, f3 and f4 to zero; e.g. i = 6 keeps f and f4 and zeroes
     * f2 and f3.
     */
    public static PaddingValues paddingValues(float f, float f2, float f3, float f4, int i) {
        if ((i & 1) != 0) {
            f = 0.0F;
        }

        if ((i & 2) != 0) {
            f2 = 0.0F;
        }

        if ((i & 4) != 0) {
            f3 = 0.0F;
        }

        if ((i & 8) != 0) {
            f4 = 0.0F;
        }

        return new PaddingValues(f, f2, f3, f4);
    }

    public static PaddingValues paddingHorizontal(float f, int i) {
        if ((i & 1) != 0) {
            f = 0.0F;
        }

        // f fills the first and third edges, while the second and fourth are always zero.
        return new PaddingValues(f, 0.0F, f, 0.0F);
    }

    public static final float calculateStartPadding(PaddingValues2 foundation, LayoutDirection layoutDirection) {
        // In left-to-right layouts this is the start edge; otherwise the end edge is returned.
        return layoutDirection == LayoutDirection.Ltr ? foundation.start(layoutDirection) : foundation.end(layoutDirection);
    }

    public static final float calculateEndPadding(PaddingValues2 foundation, LayoutDirection layoutDirection) {
        // Mirror of the start calculation: the end edge for left-to-right, the start edge
        // otherwise.
        return layoutDirection == LayoutDirection.Ltr ? foundation.end(layoutDirection) : foundation.start(layoutDirection);
    }

    public static final Modifier padding(Modifier modifier, PaddingValues2 paddingValues) {
        return modifier.then(new PaddingValuesElement(paddingValues, new PaddingValuesInspector(paddingValues)));
    }

    public static final Modifier padding(Modifier modifier, float all) {
        return modifier.then(new PaddingElement(all, all, all, all, new InspectorLambda(1)));
    }

    public static Modifier paddingHorizontalVertical$default(Modifier modifier, float horizontal, float vertical, int n) {
        if ((n & 1) != 0) {
            horizontal = 0.0F;
        }

        if ((n & 2) != 0) {
            vertical = 0.0F;
        }

        return paddingHorizontalVertical(modifier, horizontal, vertical);
    }

    public static final Modifier paddingHorizontalVertical(Modifier modifier, float horizontal, float vertical) {
        // The horizontal value goes to the first and third edges and the vertical value to the
        // second and fourth.
        return modifier.then(new PaddingElement(horizontal, vertical, horizontal, vertical, new SymmetricPaddingInspector(horizontal, vertical)));
    }

    /**
     * Mask bits 1, 2, 4 and 8 zero start, top, end and bottom; e.g. n = 5 gives start 0, top as
     * passed, end 0 and bottom as passed.
     */
    public static Modifier paddingFourSides$default(Modifier modifier, float start, float top, float end, float bottom, int n) {
        if ((n & 1) != 0) {
            start = 0.0F;
        }

        if ((n & 2) != 0) {
            top = 0.0F;
        }

        if ((n & 4) != 0) {
            end = 0.0F;
        }

        if ((n & 8) != 0) {
            bottom = 0.0F;
        }

        return paddingFourSides(modifier, start, top, end, bottom);
    }

    public static final Modifier paddingFourSides(Modifier modifier, float start, float top, float end, float bottom) {
        return modifier.then(new PaddingElement(start, top, end, bottom, new PaddingInspector(start, top, end, bottom)));
    }
}
