/*
 * Saved frame for the suspending withOperationStatus function. It keeps the resume label, the last
 * result and an ExternalCalendarEventInfo across a suspension, plus the owning repository.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.lorleto.prirelia.common.data.calendar.CalendarEventEditorRepository",
        f = "CalendarEventEditorRepository.kt",
        l = {
                340,
        },
        m = "withOperationStatus",
        v = 1
)
public final class OperationStatusContinuation extends ContinuationImpl {
    public ExternalCalendarEventInfo repository;
    public Object result;
    public int label;

    // Unlike the other arguments, the owning repository is passed back on resume and not replaced
    // by null.
    public final CalendarEventEditorRepository owner;

    public OperationStatusContinuation(CalendarEventEditorRepository editorRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = editorRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption. Null is passed for the three other arguments, so their
        // values must already be held in this frame.
        this.label |= Integer.MIN_VALUE;
        return CalendarEventEditorRepository.withOperationStatus(this.owner, null, null, null, this);
    }
}
