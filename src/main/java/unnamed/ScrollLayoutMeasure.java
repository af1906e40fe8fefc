/*
 * Layout measure step that gets a padding from the scope's h0 for 8.0F and measures the child with
 * constraints adjusted by twice that padding. It reports the child's width and a height reduced by
 * both paddings, placing the child through OffsetPlacement.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;

public final class ScrollLayoutMeasure implements Function3 {
    public ScrollLayoutMeasure() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MeasureScope measureScope = (MeasureScope) obj;
        Measurable measurable = (Measurable) obj2;
        Constraints constraintsHolder = (Constraints) obj3;
        measureScope.getClass();
        measurable.getClass();
        int padding = measureScope.h0(8.0F);
        long constraints = constraintsHolder.a;
        // Measure with the padding on both sides taken off, then place with that offset.
        Placeable placeable = measurable.t(ConstraintsHelper.j(0, constraints, padding * 2, 1));
        int width = placeable.width;
        int height = placeable.b - (padding * 2);
        // The clamp keeps the reported height valid: a b of 10 with a padding of 8 gives 10 - 16 =
        // -6, which is reported as 0.
        if (height < 0) {
            height = 0;
        }
        OffsetPlacement placement = new OffsetPlacement(placeable, padding);
        return measureScope.P0(width, height, EmptyMap.a, placement);
    }
}
