package unnamed;

import java.time.DayOfWeek;

public final class DayOfWeekNameMapper implements bbh {
    @Override
    public final Object invoke(Object o) {
        DayOfWeek dayOfWeek = (DayOfWeek) o;
        dayOfWeek.getClass();
        return (CharSequence) RecurrenceRule.weekdayNames.get(dayOfWeek.getValue() - 1);
    }
}
