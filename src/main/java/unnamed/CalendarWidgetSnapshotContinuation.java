/*
 * Holds the suspended state of loadCalendarWidgetSnapshot between its two suspension points: the
 * fields keep a context, config, manager, query, string, zone, list and three longs, and
 * invokeSuspend re-enters CalendarEventLoader.loadCalendarEvents with this frame.
 */
package unnamed;

import android.content.Context;

import java.time.ZoneId;
import java.util.ArrayList;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Suspended state of loadCalendarWidgetSnapshot.
 */
@DebugMetadata(c = "com.lorleto.prirelia.common.glance.calendar.CalendarWidgetDataKt", f = "CalendarWidgetData.kt", l = {63,
        80}, m = "loadCalendarWidgetSnapshot", v = 1)
public final class CalendarWidgetSnapshotContinuation extends ContinuationFrame {
    public Context L$0;
    public CalendarWidgetConfig L$1;
    public ConfigManager L$2;
    public CalendarQuery L$3;
    public String L$4;
    public ZoneId L$5;
    public ArrayList L$6;
    public long J$0;
    public long J$1;
    public long J$2;
    public Object result;
    public int label;

    public CalendarWidgetSnapshotContinuation(ContinuationHandle continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set before re-entry, so the callee can tell this resumed frame
        // from a fresh one.
        label |= Integer.MIN_VALUE;
        return CalendarEventLoader.loadCalendarEvents(null, null, this);
    }
}
