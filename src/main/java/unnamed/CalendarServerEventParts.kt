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

/** The server's list of the app's own calendar events (`prirelia/event/list` and `detail`). */
data class EventListResponse(var list: List<UserCalendarEventInfo>? = null)

/** An app event opened for editing: its series (master) and the occurrence that was tapped. */
data class EventPair(val event: UserCalendarEventInfo, val occurrence: UserCalendarEventInfo)

/** An operation's sync state on a connected calendar, as `EventResponse` holds it. */
typealias EventSyncStatusResponse = EventResponse

/** A failed calendar call with the server's code (`ApiException` under the names the calendar code gives it). */
typealias CalendarApiException = ApiException
typealias CalendarException = ApiException

/** A connected calendar's event edit, resolved to the scope the user picked (its occurrence, the event, the scope). */
data class ResolvedRecurrence(
    val occurrence: CalendarEventDraft,
    val event: ExternalCalendarEventInfo,
    val scope: String,
    val remoteId: String?,
)

/** An event's or calendar's display colour (Compose's packed colour value). */
class DisplayColor(val colorValue: Long)

/** A "#RRGGBB" or "#AARRGGBB" colour as the display colour; null when absent or unreadable. */
fun String?.normalizeDisplayColor(): DisplayColor? =
    this?.takeIf { it.isNotBlank() }?.let { runCatching { android.graphics.Color.parseColor(it) }.getOrNull() }
        ?.let { DisplayColor(androidx.compose.ui.graphics.Color(it).value.toLong()) }

/** The colour of a connected account's calendar, from the account list. */
fun CalendarAccountListResponse?.resolveDisplayColor(provider: String, calendarId: String): DisplayColor? =
    this?.accounts.orEmpty().filter { it.provider == provider }.flatMap { it.calendars.orEmpty() }.firstOrNull { it.id == calendarId }?.color.normalizeDisplayColor()

/** An occurrence that lists no linked notes takes those of its series among [series]. */
fun CalendarEvent.inheritRecurrence(series: List<CalendarEvent>): CalendarEvent {
    if (linkedNoteIds.isNotEmpty() || seriesEventId.isNullOrBlank()) return this
    val master = series.firstOrNull { it.rawEventId == seriesEventId } ?: return this
    return copy(linkedNoteIds = master.linkedNoteIds)
}

/** A saved calendar event as the calendar shows it, and whether the server answered 12011 for it. */
data class CalendarEventResult(val event: CalendarEvent, val initialized: Boolean = false)
