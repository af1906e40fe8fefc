/*
 * Holds the suspended state of CalendarRepository.refreshUntilPreviewReplaced. Its public fields
 * keep the source, target, date, text, guard, counters and replaced flag between suspension
 * points, and invokeSuspend re-enters the function with this continuation.
 */
package unnamed;

import java.time.LocalDate;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.data.calendar.CalendarEventRepository", f = "CalendarEventRepository.kt", l = {1485,
        168, 169}, m = "refreshUntilPreviewReplaced", v = 1)
public final class RefreshUntilPreviewContinuation extends ContinuationImpl {
    public RefreshSource source;
    public RefreshTarget target;
    public LocalDate date;
    public String text;
    public RefreshGuard guard;
    public int attempt;
    public int maxAttempts;
    public int index;
    public int count;
    public boolean replaced;
    public Object result;
    public int label;
    public final CalendarRepository repository;

    public RefreshUntilPreviewContinuation(final CalendarRepository repository, final ContinuationImpl body) {
        super(body);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(final Object resultValue) {
        this.result = resultValue;
        // Setting the sign bit of label marks a resumption, and the call then passes null for the
        // three other arguments.
        this.label |= Integer.MIN_VALUE;
        return CalendarRepository.refreshUntilPreviewReplaced(this.repository, null, null, null, this);
    }
}
