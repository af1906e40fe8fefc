package unnamed

/**
 * The pieces of the server's calendar event record (`ExternalCalendarEventInfo`) that the first
 * commit names and lacks, written from their callers: a note linked to the event (its `noteId`,
 * read into `CalendarEvent.linkedNoteIds`), and the other names of classes that stand in the build.
 */
data class LinkedNote(var noteId: String = "")

/** The event's reminder (`value` in `unit`): `CalendarReminder.kt` holds it as `CalendarSearchReminder`. */
typealias CalendarReminder = CalendarSearchReminder

/** The server's calendar event as the account event list and the event form name it. */
typealias CalendarEventDto = ExternalCalendarEventInfo

/** A recurrence rule's parts as `RecurrenceRules.parseRule` reads them (null where absent). */
data class ParsedRule(
    val frequency: String,
    val interval: Int,
    val weekdays: List<java.time.DayOfWeek>,
    val monthDays: List<Int>,
    val nthWeekday: kotlin.Pair<Int, java.time.DayOfWeek>?,
    val until: String?,
    val count: Int?,
)
