/*
 * Tests whether a calendar event belongs on a given day. The day must be on or after the event's
 * start date and strictly before its end date, both taken in the stored zone, and the event must
 * be all-day or end after threshold.
 */
package unnamed;

import java.time.LocalDate;
import java.time.ZoneId;
import kotlin.jvm.functions.Function1;

public final class DateRangeFilter implements Function1 {
    public final LocalDate day;
    public final ZoneId zone;
    public final long threshold;

    public DateRangeFilter(LocalDate day, ZoneId zone, long threshold) {
        this.day = day;
        this.zone = zone;
        this.threshold = threshold;
    }

    @Override
    public final Object invoke(Object obj) {
        CalendarEvent calendarEvent = (CalendarEvent) obj;
        calendarEvent.getClass();
        ZoneId zoneId = this.zone;
        LocalDate startDate = calendarEvent.getStartDate(zoneId);
        LocalDate localDate = this.day;
        return (!localDate.isBefore(startDate) && localDate.isBefore(calendarEvent.getEndDate(zoneId)) && (calendarEvent.getAllDay() || calendarEvent.getEnd() > threshold));
    }
}
