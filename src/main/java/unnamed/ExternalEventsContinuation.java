/*
 * Holds the paused state of CalendarEventEditorRepository.externalEvents across suspension. L$0
 * and L$1 keep the saved parameters and repository, result keeps the resumed value, and label
 * tracks where execution continues.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.example.app.common.data.calendar.CalendarEventEditorRepository", f = "CalendarEventEditorRepository.kt", l = {386, 386}, m = "externalEvents", v = 1)
public final class ExternalEventsContinuation extends ContinuationImpl {
    public ExternalEventsParams L$0;
    public CalendarEventEditorRepository L$1;
    public Object result;
    public int label;
    public final CalendarEventEditorRepository this$0;

    public ExternalEventsContinuation(CalendarEventEditorRepository $receiver, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags a resume. The method is then re-entered with this
        // object as its continuation, and every other argument is passed as null.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.externalEvents(null, null, null, null, (ContinuationImpl) this);
    }
}
