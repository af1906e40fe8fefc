/*
 * Continuation frame for the repository's setSystemCalendarVisible suspend call. It keeps the
 * spilled locals J$0, Z$0 and L$0, the last result, and the resume label between suspensions.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.data.calendar.CalendarEventRepository", f = "CalendarEventRepository.kt", l = {715,
        1485}, m = "setSystemCalendarVisible", v = 1)
public final class SetSystemCalendarVisibleContinuation extends ContinuationImpl {
    public long J$0;
    public boolean Z$0;
    public SystemCalendarEntry L$0;
    public Object result;
    public int label;
    public final CalendarRepository this$0;

    public SetSystemCalendarVisibleContinuation(CalendarRepository calendarEventRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = calendarEventRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumption, so the suspend function reuses
        // this frame instead of creating a new one.
        this.label |= 0x80000000;
        return this$0.setSystemCalendarVisible(0L, false, this);
    }
}
