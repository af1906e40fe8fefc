/*
 * Layout modifier node that measures one child inside padding and reports a size that includes
 * that padding. Left and right are resolved from the layout direction, so the same padding object
 * can mirror in right-to-left layouts.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Dp;
import kotlin.collections.MapsKt;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;

public final class PaddingModifierNode extends Modifier.c implements fzj {
    public z3p padding;

    @Override
    public final MeasureResult d(MeasureScope measureScope, Measurable measurable, long constraints) {
        float left = this.padding.c(measureScope.getLayoutDirection());
        float top = this.padding.d();
        float right = this.padding.a(measureScope.getLayoutDirection());
        float bottom = this.padding.b();
        // The non-short-circuit & evaluates all four comparisons; any negative side triggers the
        // IllegalArgumentException.
        boolean nonNegative = Dp.b(left, 0.0f) >= 0 & Dp.b(top, 0.0f) >= 0 & Dp.b(right, 0.0f) >= 0 & Dp.b(bottom, 0.0f) >= 0;
        if (!nonNegative) {
            InlineClassHelperKt.throwIllegalArgumentException("Padding must be non-negative");
        }
        int leftPx = measureScope.h0(left);
        int horizontal = measureScope.h0(right) + leftPx;
        int topPx = measureScope.h0(top);
        int vertical = measureScope.h0(bottom) + topPx;
        // The child is measured with constraints shrunk by the total padding. With left 4px and
        // right 6px, horizontal is 10, so a maximum width of 200 becomes 190 for the child.
        Placeable placeable = measurable.t(h6d.i(-horizontal, -vertical, constraints));
        // The reported size adds the padding back and is bounded by the incoming constraints. In
        // the same example, a 100px-wide child yields a width of 110.
        int width = h6d.g(placeable.a_4 + horizontal, constraints);
        int height = h6d.f(placeable.b + vertical, constraints);
        // The child is placed offset by the left and top padding in pixels.
        c4p padded = new c4p(leftPx, topPx, placeable);
        return measureScope.P0(width, height, MapsKt.emptyMap(), padded);
    }
}
