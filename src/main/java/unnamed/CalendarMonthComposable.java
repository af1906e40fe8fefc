/*
 * Captures every argument of one BaseCalendarKt.CalendarMonth call so that Compose can run it
 * again. invoke receives the Composer and an Integer, repeats the call with the stored values and
 * returns Unit. No field changes after construction, so each repeat passes the same calendar data
 * and callbacks.
 */
package unnamed;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.List;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CalendarMonthComposable implements Function2 {
    public final YearMonth yearMonth;
    public final LocalDate date;
    public final List entries;
    public final boolean enabled;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    public final Function1 fourthCallback;
    /**
     * Change bitmask of the captured call; invoke sets its low bit before passing it through
     * updateChangedFlags.
     */
    public final int changed;

    public CalendarMonthComposable(YearMonth yearMonth, LocalDate localDate, List list, boolean enabled, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, Function1 fourthCallback, int changed) {
        this.yearMonth = yearMonth;
        this.date = localDate;
        this.entries = list;
        this.enabled = enabled;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Composer argument is forwarded; the Integer argument is only null-checked and
        // otherwise ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing 1 forces the low bit on, so a changed value of 4 becomes 5 before
        // updateChangedFlags processes it.
        BaseCalendarKt.CalendarMonth(this.yearMonth, this.date, this.entries, this.enabled, this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
