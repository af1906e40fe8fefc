/*
 * Coroutine frame for CalendarActivity.requestCalendarReminderNotificationPermission. It keeps the
 * suspend function's saved locals, last result and resume label between suspensions, and on resume
 * it calls the function again with itself as the continuation.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.todo.CalendarActivity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.todo.CalendarActivity", f = "CalendarActivity.kt", l = {300, 301, 307}, m = "requestCalendarReminderNotificationPermission", v = 1)
public final class CalendarReminderPermissionContinuation extends ContinuationImpl {
    public int I$0;
    public String L$0;
    public Object result;
    // Resume point inside the suspend function; invokeSuspend sets its sign bit before re-entry.
    public int label;
    public final CalendarActivity this$0;

    public CalendarReminderPermissionContinuation(CalendarActivity calendarActivity, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = calendarActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as resuming, which is how Kotlin suspend functions
        // recognise and reuse their own continuation.
        this.label |= Integer.MIN_VALUE;
        return CalendarActivity.requestCalendarReminderNotificationPermission(this.this$0, this);
    }
}
