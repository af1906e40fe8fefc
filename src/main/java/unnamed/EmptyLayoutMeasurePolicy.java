/*
 * Layout policy that ignores its children and always reports the maximum width and height of the
 * incoming constraints, sharing one EmptyPlacement object for placement.
 */
package unnamed;

import java.util.List;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import kotlin.collections.MapsKt;

/** 不测量子项的布局策略,按约束尺寸布局,复用单例。 */
public final class EmptyLayoutMeasurePolicy implements MeasurePolicy {
    public static final EmptyLayoutMeasurePolicy INSTANCE = new EmptyLayoutMeasurePolicy();
    public static final EmptyPlacement measurePolicy = new EmptyPlacement();

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List<? extends Measurable> list, long j) {
        // The children list is never measured, and no alignment lines are reported, hence the
        // empty map.
        return measureScope.layout(Constraints.maxWidth(j), Constraints.maxHeight(j), MapsKt.emptyMap(), measurePolicy);
    }
}
