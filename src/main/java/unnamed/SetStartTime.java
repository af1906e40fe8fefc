/*
 * Drag callback that stores each event's packed value, passed through PackingUtils.pack and
 * wrapped in an OffsetBox, into the pager state's startTime.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetStartTime implements Function1 {
    public final ImagePagerState pagerState;

    public SetStartTime(ImagePagerState imagePagerState) {
        this.pagerState = imagePagerState;
    }

    @Override
    public final Object invoke(Object obj) {
        DragEvent2 dragEvent2 = (DragEvent2) obj;
        StateValue startTime = this.pagerState.startTime;
        long packed = PackingUtils.pack(dragEvent2.packedValue);
        // Each event replaces the previous start value.
        startTime.setValue(new OffsetBox(packed));
        return Unit.INSTANCE;
    }
}
