/*
 * Composable lambda that renders ContactEventForms.DateTimeRow with a captured title, date-time,
 * two flags and a callback. The Composer comes from the first argument.
 */
package unnamed;

import java.time.LocalDateTime;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScheduleReminderAction implements Function2 {
    public final String title;
    public final LocalDateTime dueTime;
    public final boolean flagA;
    public final boolean flagB;
    /**
     * The callback is passed on to DateTimeRow unchanged, after the flags and in the same order
     * they were captured.
     */
    public final Function1 callback;

    public ScheduleReminderAction(String title, LocalDateTime localDateTime, boolean flagA, boolean flagB, Function1 singleParamCallback, int i) {
        this.title = title;
        this.dueTime = localDateTime;
        this.flagA = flagA;
        this.flagB = flagB;
        this.callback = singleParamCallback;
    }

    @Override
    public final Object invoke(Object receiver, Object obj) {
        ((Integer) obj).getClass();
        // The incoming Integer is only null-checked by getClass and is not forwarded. The row
        // always receives updateChangedFlags(1) as its flags.
        ContactEventForms.DateTimeRow(this.title, this.dueTime, this.flagA, this.flagB, this.callback, (Composer) receiver, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
