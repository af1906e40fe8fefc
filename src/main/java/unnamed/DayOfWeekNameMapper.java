/*
 * Maps a DayOfWeek to its display entry in RecurrenceRule.weekdayNames.
 */
package unnamed;

import java.time.DayOfWeek;
import kotlin.jvm.functions.Function1;

public final class DayOfWeekNameMapper implements Function1 {
    @Override
    public final Object invoke(Object o) {
        DayOfWeek dayOfWeek = (DayOfWeek) o;
        dayOfWeek.getClass();
        // getValue runs from 1 for Monday to 7 for Sunday, so Monday reads index 0 and Sunday
        // index 6; the list needs at least seven entries.
        return (CharSequence) RecurrenceRule.weekdayNames.get(dayOfWeek.getValue() - 1);
    }
}
