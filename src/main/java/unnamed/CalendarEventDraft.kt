/*
 * Holds an edited calendar event and checks it before use. The start and end instants are computed
 * on each read from the local times, the stored zone and the original instants. validate throws on
 * the first rule that fails.
 */
package unnamed

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

data class CalendarEventDraft(
    val eventId: String,
    val target: String?,
    val title: String,
    val location: String,
    val remark: String,
    val allDay: Boolean,
    val start: LocalDateTime,
    val end: LocalDateTime,
    val timezone: String,
    val reminderMinutes: Int,
    val recurrence: String,
    val recurrenceUntilDate: LocalDate?,
    val recurrenceUnchanged: Boolean,
    val originalStartInstant: Instant?,
    val originalEndInstant: Instant?,
) {
    val resolvedStartInstant: Instant
        get() = resolveLocalTime(start, ZoneId.of(timezone), originalStartInstant)

    val resolvedEndInstant: Instant
        get() = resolveLocalTime(end, ZoneId.of(timezone), originalEndInstant)

    fun validate() {
        require(title.isNotBlank())
        require(validateEventRange(start, end, timezone, allDay, originalStartInstant, originalEndInstant) == null)
        // Matching is exact and case-sensitive, so "Weekly" is rejected.
        require(recurrence in setOf("none", "daily", "weekly", "monthly", "yearly"))
        if (!recurrenceUnchanged) {
            recurrenceUntilDate?.let {
                // The until date is checked only when recurrence changed: an until date on the
                // start day passes, the day before fails.
                require(recurrence != "none" && !it.isBefore(start.toLocalDate()))
            }
        }
        // Both bounds are inclusive; 40,320 minutes is 28 days.
        require(-1 <= reminderMinutes && reminderMinutes <= 40_320)
        // Throws if the timezone id is not valid
        ZoneId.of(timezone)
    }
}
