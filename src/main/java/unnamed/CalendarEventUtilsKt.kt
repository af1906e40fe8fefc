/*
 * Helpers for editing calendar events: they resolve an event's start as a local date or date-time,
 * list the recurrence edit scopes that can be applied, and merge an edit back into a draft.
 * findApplicableEditScopes runs a trial of each scope. mergeEventChanges restores each original
 * value wherever the draft still equals updatedEvent. When the time was edited, it shifts the
 * draft dates instead.
 */
package unnamed

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit

fun UserCalendarEventInfo.toDateOnlyEvent(): UserCalendarEventInfo {
    // Replaces startDate with the ISO yyyy-MM-dd form of the resolved start date, so a timed event
    // gets a date string computed from its start millis and timezone.
    return copy(startDate = getStartLocalDate().toString())
}

fun findApplicableEditScopes(
    originalDraft: CalendarEventDraft,
    original: UserCalendarEventInfo,
    updated: UserCalendarEventInfo,
    fallbackTimezoneId: String?,
): ArrayList<String> {
    val scopes = listOf("single", "following", "all")
    // Keeps each scope whose trial edit returns without throwing, and discards the edit result; an
    // empty list means every scope threw.
    return scopes.filterTo(ArrayList()) { scope ->
        runCatching {
            RecurrenceEventUtils.applyRecurrenceEdit(
                originalDraft,
                original,
                updated,
                scope,
                fallbackTimezoneId,
            )
        }.isSuccess
    }
}

fun UserCalendarEventInfo.getStartLocalDate(): LocalDate {
    return if (allDay == true) {
        LocalDate.parse(startDate)
    } else {
        // A timed event must have start millis; requireNotNull throws IllegalArgumentException
        // otherwise.
        val startTimestamp = requireNotNull(start)
        val instant = Instant.ofEpochMilli(startTimestamp)
        // A null or blank timezone falls back to the JVM default zone; ZoneId.of throws for an
        // unknown id.
        val tz = timezone?.takeIf { it.isNotBlank() } ?: ZoneId.systemDefault().id
        instant.atZone(ZoneId.of(tz)).toLocalDate()
    }
}

/** 将编辑前后的原始字段三方合并到新草稿，只保留用户表单显式修改的字段。 */
fun mergeEventChanges(
    draft: CalendarEventDraft,
    originalEvent: UserCalendarEventInfo,
    updatedEvent: UserCalendarEventInfo,
): CalendarEventDraft {
    // Equal events return the draft untouched, so recurrenceUnchanged and the original instants
    // below are not set.
    if (originalEvent == updatedEvent) return draft

    val draftTimezoneId = draft.timezone
    var nextReminderMinutes = draft.reminderMinutes
    var nextRemark = draft.remark
    var nextLocation = draft.location
    var nextTitle = draft.title
    val draftEnd = draft.end
    val draftStart = draft.start
    val draftAllDay = draft.allDay

    val zoneId = ZoneId.of(draftTimezoneId)
    // 草稿的时间仍与 updatedEvent 一致时，整体采用 originalEvent 的时间。
    val timeUnchanged = draftAllDay == (updatedEvent.allDay == true) && if (draftAllDay) {
        draftStart.toLocalDate().toString() == updatedEvent.startDate &&
            draftEnd.toLocalDate().toString() == updatedEvent.endDate
    } else {
        draft.resolvedStartInstant.toEpochMilli() == updatedEvent.start &&
            draft.resolvedEndInstant.toEpochMilli() == updatedEvent.end
    }
    val originalZoneId = ZoneId.of(originalEvent.timezone?.takeIf { it.isNotBlank() } ?: draftTimezoneId)
    // Days from the updated start to the original start, both read in the draft zone. For example,
    // updated on the 12th and original on the 10th gives -2, which moves an edited start and end
    // back two days.
    val dayDelta = ChronoUnit.DAYS.between(
        updatedEvent.getStartLocalDateTime(zoneId).toLocalDate(),
        originalEvent.getStartLocalDateTime(zoneId).toLocalDate(),
    )

    // A text field equal to the updated value, with null counted as empty, was left alone in the
    // form, so the original value is restored.
    if (nextTitle == updatedEvent.title.orEmpty()) {
        nextTitle = originalEvent.title.orEmpty()
    }
    if (nextLocation == updatedEvent.location.orEmpty()) {
        nextLocation = originalEvent.location.orEmpty()
    }
    if (nextRemark == updatedEvent.remark.orEmpty()) {
        nextRemark = originalEvent.remark.orEmpty()
    }
    // On both sides a missing reminder counts as -1, so an absent reminder that was not touched
    // stays -1.
    if (nextReminderMinutes == (RecurrenceEventUtils.toReminderMinutes(updatedEvent) ?: -1)) {
        nextReminderMinutes = RecurrenceEventUtils.toReminderMinutes(originalEvent) ?: -1
    }

    return draft.copy(
        title = nextTitle,
        location = nextLocation,
        remark = nextRemark,
        allDay = if (timeUnchanged) {
            originalEvent.allDay == true
        } else {
            draftAllDay
        },
        start = if (timeUnchanged) {
            // The start is read in the original event's own zone, not in the draft zone that
            // dayDelta uses.
            originalEvent.getStartLocalDateTime(originalZoneId)
        } else {
            draftStart.plusDays(dayDelta)
        },
        end = if (timeUnchanged) {
            if (originalEvent.allDay == true) {
                LocalDate.parse(originalEvent.endDate).atStartOfDay()
            } else {
                val originalEnd = requireNotNull(originalEvent.end)
                Instant.ofEpochMilli(originalEnd).atZone(originalZoneId).toLocalDateTime()
            }
        } else {
            draftEnd.plusDays(dayDelta)
        },
        timezone = if (timeUnchanged) {
            originalEvent.timezone?.takeIf { it.isNotBlank() } ?: draftTimezoneId
        } else {
            draftTimezoneId
        },
        reminderMinutes = nextReminderMinutes,
        recurrenceUnchanged = false,
        originalStartInstant = originalEvent.start?.let(Instant::ofEpochMilli),
        originalEndInstant = originalEvent.end?.let(Instant::ofEpochMilli),
    )
}

/**
 * All-day events start at midnight of startDate whatever zoneId is; timed events convert their
 * start millis in zoneId.
 */
fun UserCalendarEventInfo.getStartLocalDateTime(zoneId: ZoneId): LocalDateTime {
    return if (allDay == true) {
        LocalDate.parse(startDate).atStartOfDay()
    } else {
        val startTimestamp = requireNotNull(start)
        Instant.ofEpochMilli(startTimestamp).atZone(zoneId).toLocalDateTime()
    }
}
