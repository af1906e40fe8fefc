/*
 * Layout policy for inline content nodes: every child is measured with the incoming constraints,
 * in list order, and the placeables are handed to an InlinePlacementBlock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;

public final class InlineMeasurePolicy implements MeasurePolicy {

    public static final InlineMeasurePolicy INSTANCE = new InlineMeasurePolicy();

    @Override
    public final MeasureResult h(MeasureScope measureScope, List<? extends Measurable> list, long constraints) {
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i = 0; i < size; i++) {
            arrayList.add(list.get(i).t(constraints));
        }
        // The two size values passed to P0 come from Constraints.h and Constraints.g of the
        // incoming constraints rather than from child sizes, with EmptyMap.a as the map argument.
        int customHeight = Constraints.h(constraints);
        int customWidth = Constraints.g(constraints);
        InlinePlacementBlock placement = new InlinePlacementBlock(arrayList);
        return measureScope.P0(customHeight, customWidth, EmptyMap.a, placement);
    }
}
