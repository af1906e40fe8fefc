/*
 * Resume point for a suspended repository refresh: it stores the value the call resumed with, sets
 * the sign bit of label, and re-enters refreshRange with null, false, null and itself as the
 * continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.lorleto.prirelia.common.data.calendar.CalendarEventRepository", f = "CalendarEventRepository.kt", l = {281}, m = "refreshRemoteEvents", v = 1)
public final class CalendarRefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CalendarRepository repository;

    public CalendarRefreshContinuation(CalendarRepository calendarEventRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = calendarEventRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.refreshRange(null, false, null, this);
    }
}
