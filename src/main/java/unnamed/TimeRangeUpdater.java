/*
 * Layout callback that records an element's root-relative position and size on a PagerItem, then
 * launches a PositionReportJob in the item's coroutine scope with the extras map.
 */
package unnamed;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TimeRangeUpdater implements Function1 {
    public final PagerItem store;
    public final Map extras;

    public TimeRangeUpdater(PagerItem store, Map extras) {
        this.store = store;
        this.extras = extras;
    }

    @Override
    public final Object invoke(Object obj) {
        RectF2 coordinates = (RectF2) obj;
        long position = coordinates.toRootOffset(0L);
        long size = coordinates.getSize();
        Map map = this.extras;
        PagerItem item = this.store;
        // Position and size are stored before the launch so the job sees the new values; every
        // layout callback starts another job.
        item.position = position;
        item.size = size;
        BuildersKt.launch(item.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PositionReportJob(item, map, null));
        return Unit.INSTANCE;
    }
}
