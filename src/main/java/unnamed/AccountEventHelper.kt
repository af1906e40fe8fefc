/*
 * Turns calendar events into display strings and into stable identity keys. formatEventTimeRange
 * lays out timed events under a Chinese locale with ISO dates and passes every other case to
 * formatDateRange, which shows all-day spans with an inclusive end. buildSourceKey joins the
 * event's account, source, occurrence and start fields, and computeIdHash turns its SHA-256 digest
 * into a Long id. resolveProviderKey picks a key that depends on the account type, and isOwnedBy
 * matches a note's stored keys against that key and related raw ids.
 */
package unnamed

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

internal fun formatEventTimeRange(
    event: CalendarEvent,
    context: Context,
    timeFormatter: DateFormatter
): String {
    val timeZone = ZoneId.systemDefault()
    // Application locales set through AppCompat take priority; when that list is empty, get(0)
    // yields null and the first configuration locale is used.
    val locale = AppCompatDelegate.getApplicationLocales().get(0)
        ?: context.resources.configuration.locales[0]

    if (!event.allDay && locale.language == "zh") {
        val startDateTime = java.time.Instant.ofEpochMilli(event.start).atZone(timeZone)
        val endDateTime = java.time.Instant.ofEpochMilli(event.end).atZone(timeZone)
        val datePattern = DateTimeFormatter.ISO_LOCAL_DATE

        val startDate = startDateTime.format(datePattern)
        val startTime = timeFormatter.format(event.start, timeZone)
        val endTime = timeFormatter.format(event.end, timeZone)
        val startLabel = "$startDate $startTime"

        // A same-day end shows only its time, so a 09:00 to 10:00 event renders as the start date
        // with 09:00 – 10:00, while a multi-day end repeats its own date.
        val endLabel = if (startDateTime.toLocalDate() == endDateTime.toLocalDate()) {
            endTime
        } else {
            val endDate = endDateTime.format(datePattern)
            "$endDate $endTime"
        }

        return "$startLabel – $endLabel"
    }

    return formatDateRange(event, context, timeFormatter, timeZone)
}

internal fun formatDateRange(
    event: CalendarEvent,
    context: Context,
    timeFormatter: DateFormatter,
    id: ZoneId
): String {
    val dateFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)

    if (event.allDay) {
        val startDate = event.getStartDate(id)
        // All-day end dates are exclusive, so one day is subtracted: a one-day event ending on the
        // next day collapses to a single date. coerceAtLeast keeps a zero-length event from
        // showing an end before its start.
        val endDate = event.getEndDate(id).minusDays(1).coerceAtLeast(startDate)
        val dateStr = if (startDate == endDate) {
            startDate.format(dateFormatter)
        } else {
            "${startDate.format(dateFormatter)} – ${endDate.format(dateFormatter)}"
        }
        return "$dateStr · ${LocalizedStrings.getString(context, R.string.all_day_event)}"
    }

    val startFullStr = java.time.Instant.ofEpochMilli(event.start)
        .atZone(id).format(dateFormatter)
    val endFullStr = java.time.Instant.ofEpochMilli(event.end)
        .atZone(id).format(dateFormatter)
    val timeStart = timeFormatter.format(event.start, id)
    val timeEnd = timeFormatter.format(event.end, id)
    return "$startFullStr $timeStart – $endFullStr $timeEnd"
}

internal fun buildSourceKey(event: CalendarEvent): String {
    return listOf(
        event.accountType,
        event.sourceAccount ?: "",
        event.sourceKey,
        event.occurrenceKey ?: "",
        event.start.toString()
    ).joinToString(":", transform = SourceKeyPartTransform())
}

internal fun computeIdHash(event: CalendarEvent): Long {
    // System events and events without an occurrence key keep the provider's eventId instead of a
    // hash.
    if (event.accountType == "system" || event.occurrenceKey.isNullOrBlank()) return event.eventId
    val h1 = MessageDigest.getInstance("SHA-256").digest(
        buildSourceKey(event).toByteArray(Charsets.UTF_8)
    )
    // The first eight digest bytes, read big-endian, become the id, and the remaining bytes are
    // dropped.
    return ByteBuffer.wrap(h1).long
}

internal fun resolveProviderKey(event: CalendarEvent): String? {
    val uid = event.icalUid?.takeIf { !it.isBlank() }
    val rawEventId = event.rawEventId?.takeIf { !it.isBlank() }

    // Outlook falls back to a composite calendar and event key only when both raw ids are
    // non-blank, and unknown account types get no provider key.
    return when (event.accountType) {
        "google" -> uid
        "outlook" -> uid
            ?: run {
                val rawCalendarId = event.rawCalendarId?.takeIf { !it.isBlank() }
                if (rawCalendarId == null || rawEventId == null) null
                else "outlook:$rawCalendarId:$rawEventId"
            }
        "prirelia" -> rawEventId?.let { "app:$it" }
        "system" -> event.eventId.toString()
        else -> null
    }
}

/**
 * Whether the event belongs to the note, either through the event's linked note ids
 * or through one of the event keys stored on the note.
 */
internal fun isOwnedBy(event: CalendarEvent, note: NoteRecord): Boolean {
    if (note.id in event.noteIds) return true

    val keys = note.events.orEmpty()
    for (key in keys) {
        if (key == resolveProviderKey(event) || key == event.sourceKey) {
            return true
        }
        // This is checked separately because resolveProviderKey prefers the iCal UID, so a stored
        // composite Outlook key would otherwise not match an event that has a UID.
        if (event.accountType == "outlook") {
            val rawCalendarId = event.rawCalendarId
            val rawEventId = event.rawEventId
            if (rawCalendarId != null && rawEventId != null && key == "outlook:$rawCalendarId:$rawEventId") {
                return true
            }
        }
        if (event.accountType == "system" && key == event.eventId.toString()) {
            return true
        }
    }
    return false
}
