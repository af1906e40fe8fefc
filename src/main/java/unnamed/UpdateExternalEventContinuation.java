/*
 * Keeps the locals of CalendarRepository.updateExternalEvent alive across its suspension points.
 * The public fields hold the saved values, and labelBits records where the method stopped.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.data.calendar.CalendarEventRepository", f = "CalendarEventRepository.kt", l = {1485, 627, 635, 1501}, m = "updateExternalEvent$prirelia", v = 1)
public final class UpdateExternalEventContinuation extends ContinuationImpl {
    public AccountStore store;
    public CachedTokenResolver calendarEvent;
    public ResolvedRecurrence recurrence;
    public String eventId;
    public String token;
    public Object pendingValue;
    public CalendarRepository2 store2;
    public String recurrenceId;
    public c5m lock;
    public Object suspendResult;
    public int labelBits;
    public final CalendarRepository repository;

    public UpdateExternalEventContinuation(final CalendarRepository calendarRepository, final ContinuationImpl completion) {
        super(completion);
        this.repository = calendarRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.suspendResult = result;
        // The sign bit marks this as a resumed call, while the lower bits keep the saved position.
        this.labelBits = this.labelBits | Integer.MIN_VALUE;

        // Re-enters updateExternalEvent with null arguments and this continuation.
        return this.repository.updateExternalEvent(null, null, this);
    }
}
