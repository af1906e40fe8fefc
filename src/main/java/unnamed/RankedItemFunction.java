/*
 * Turns the loader's current SegmentLayout into a RankedItem made of the start index, the end
 * index and a list. That list holds one RankedItem per segment, built from its index, offset and
 * size.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;

public final class RankedItemFunction implements Function0 {
    public final BillingItemLoader loader;

    public RankedItemFunction(BillingItemLoader billingItemLoader) {
        this.loader = billingItemLoader;
    }

    @Override
    public final Object invoke() {
        SegmentLayout page = this.loader.getSegmentLayout();
        Integer startIndex = page.getStartIndex();
        Integer endIndex = page.getEndIndex();
        Iterable<Segment> segments = (Iterable<Segment>) page.getSegments();
        // Capacity comes from sizeOrDefault for the segments, with 10 as the default.
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(segments, 10));
        for (Segment next : segments) {
            arrayList.add(new RankedItem(Integer.valueOf(next.getIndex()), Integer.valueOf(next.getOffset()), Integer.valueOf(next.getSize())));
        }
        return new RankedItem(startIndex, endIndex, arrayList);
    }
}
