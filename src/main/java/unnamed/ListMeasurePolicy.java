/*
 * Compose measure policy that measures every child with the incoming constraints unchanged. It
 * sizes the layout to the maximum width and height allowed and leaves placement to
 * MeasuredChildren, along with the reversed flag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;

public final class ListMeasurePolicy implements MeasurePolicy {
    public final boolean reversed;

    public ListMeasurePolicy(boolean reversed) {
        this.reversed = reversed;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List<? extends Measurable> list, long constraints) {
        measureScope.getClass();
        list.getClass();
        Iterable iterable = list;
        // Children are measured in list order, so the placeables line up index by index with the
        // measurables.
        Collection collection = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            collection.add(((Measurable) it.next()).measure(constraints));
        }
        List list2 = (List) collection;
        // Using the maximum size rather than the children's sizes means the layout fills its
        // bounds even when it has no children.
        int maxWidth = Constraints.maxWidth(constraints);
        int maxHeight = Constraints.maxHeight(constraints);
        MeasuredChildren measuredChildren = new MeasuredChildren(list2, this.reversed);
        return measureScope.layout(maxWidth, maxHeight, EmptyMap.INSTANCE, measuredChildren);
    }
}
