package unnamed

import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * A scheduled task's time rule, an iCalendar event's DTSTART with its RRULE (written from
 * IcsEventParser, RecurrenceParser and the task list's page): a start in a zone, and for a
 * repeating task its frequency, interval, weekdays, month days and end.
 */
data class RecurrenceRule(
    val start: LocalDateTime,
    val zone: ZoneId,
    val zoneMode: ZoneMode,
    val frequency: RecurrenceFrequency?,
    val interval: Int,
    val byDay: Set<DayOfWeek>,
    val byMonthDay: Set<Int>,
    val until: Instant?,
) {
    enum class ZoneMode { Utc, Tzid, Floating }

    enum class RecurrenceFrequency { DAILY, WEEKLY, MONTHLY, YEARLY }

    enum class Violation { OnceMustBeFuture, UntilMustBeAfterStart, IntervalMustBePositive }

    /** The page's names: a one-off rule has no recurrence. */
    val recurrence: RecurrenceFrequency? get() = frequency
    val startTime: LocalDateTime get() = start

    /** What keeps the rule from being run from the given moment on. */
    fun findViolations(now: Instant): Set<Violation> = buildSet {
        val startInstant = start.atZone(zone).toInstant()
        if (frequency == null && startInstant < now) add(Violation.OnceMustBeFuture)
        if (until != null && until <= startInstant) add(Violation.UntilMustBeAfterStart)
        if (interval < 1) add(Violation.IntervalMustBePositive)
    }

    /** The next run at or after now, in the rule's zone; null once the rule has ended. */
    fun nextTime(now: Instant = Instant.now()): LocalDateTime? {
        var time = start
        var steps = 0L
        while (time.atZone(zone).toInstant() < now) {
            steps += interval
            time = when (frequency ?: return null) {
                RecurrenceFrequency.DAILY -> time.plusDays(interval.toLong())
                RecurrenceFrequency.WEEKLY -> time.plusWeeks(interval.toLong())
                RecurrenceFrequency.MONTHLY -> start.plusMonths(steps)
                RecurrenceFrequency.YEARLY -> start.plusYears(steps)
            }
        }
        return time.takeIf { until == null || it.atZone(zone).toInstant() <= until }
    }

    /** The detail screen's check before a save: findViolations from now. */
    fun validate(now: Instant): Set<Violation> = findViolations(now)

    /** A repeating rule's start time; the parser keeps only rules whose start is a run. */
    fun firstOccurrence(): LocalDateTime? = start

    /** The rule ending on the given day (or never); null for a one-off rule. */
    fun withUntil(date: LocalDate?): RecurrenceRule? =
        if (frequency == null) null else copy(until = date?.atTime(LocalTime.MAX)?.atZone(zone)?.toInstant())

    /** The rule as the server keeps it: DTSTART and RRULE lines of an iCalendar event. */
    fun toRuleString(): String? {
        val dtstart = when (zoneMode) {
            ZoneMode.Utc -> "DTSTART:" + DATE_TIME_FORMAT.format(start.atZone(zone).withZoneSameInstant(ZoneOffset.UTC)) + "Z"
            ZoneMode.Tzid -> "DTSTART;TZID=" + zone.id + ":" + DATE_TIME_FORMAT.format(start)
            ZoneMode.Floating -> "DTSTART:" + DATE_TIME_FORMAT.format(start)
        }
        val freq = frequency ?: return "BEGIN:VEVENT\n$dtstart\nEND:VEVENT"
        val parts = listOfNotNull(
            "FREQ=$freq",
            "INTERVAL=$interval",
            byDay.sorted().joinToString(",") { WEEKDAY_CODES[it.value - 1] }.takeIf(String::isNotEmpty)?.let { "BYDAY=$it" },
            byMonthDay.sorted().joinToString(",").takeIf(String::isNotEmpty)?.let { "BYMONTHDAY=$it" },
            until?.let { "UNTIL=" + DATE_TIME_FORMAT.format(it.atZone(ZoneOffset.UTC)) + "Z" },
        )
        return "BEGIN:VEVENT\n$dtstart\nRRULE:" + parts.joinToString(";") + "\nEND:VEVENT"
    }

    companion object {
        val WEEKDAY_CODES = listOf("MO", "TU", "WE", "TH", "FR", "SA", "SU")
        val DATE_TIME_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss")
    }
}
