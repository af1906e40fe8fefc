/*
 * Converts local date-times in a zone to instants, checks that an event ends after it starts, and
 * labels a zone with its offsets at given instants. validateEventRange tests both ends for gaps
 * before calling resolveLocalTime, so the require there does not fire for them.
 */
package unnamed

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

fun resolveLocalTime(localTime: LocalDateTime, zone: ZoneId, preferred: Instant?): Instant {
  val offsets = zone.rules.getValidOffsets(localTime)
  require(offsets.isNotEmpty()) { "Local time does not exist in ${zone.id}" }
  // The preferred instant is kept only if it maps back to the same wall time, which picks the
  // offset in an overlap; otherwise atZone takes the earlier offset.
  if (preferred != null && preferred.atZone(zone).toLocalDateTime() == localTime) {
    return preferred
  }
  return localTime.atZone(zone).toInstant()
}

fun validateEventRange(
  start: LocalDateTime,
  end: LocalDateTime,
  zoneId: String,
  allDay: Boolean,
  startInstant: Instant?,
  endInstant: Instant?,
): EventRangeIssue? {
  if (allDay) {
    // All-day events compare dates only, so the same start and end day is valid.
    return if (end.toLocalDate().isBefore(start.toLocalDate())) {
      EventRangeIssue.NonPositiveDuration
    } else {
      null
    }
  }
  // An invalid zone id makes ZoneId.of throw; it is not caught here.
  val zone = ZoneId.of(zoneId)
  if (zone.rules.getValidOffsets(start).isEmpty()) {
    return EventRangeIssue.StartInGap
  }
  if (zone.rules.getValidOffsets(end).isEmpty()) {
    return EventRangeIssue.EndInGap
  }
  val startResolved = resolveLocalTime(start, zone, startInstant)
  val endResolved = resolveLocalTime(end, zone, endInstant)
  // Equal instants count as NonPositiveDuration.
  return if (endResolved.isAfter(startResolved)) {
    null
  } else {
    EventRangeIssue.NonPositiveDuration
  }
}

fun describeZoneOffsets(zone: ZoneId, first: Instant?, second: Instant?): String =
    buildString {
        append(zone.id)
        val offsets =
            buildList {
                if (first != null) add(first)
                if (second != null) add(second)
            }
        val descriptions =
            offsets
                .map { inst ->
                    val offset = zone.rules.getOffset(inst)
                    if (offset.totalSeconds == 0) "UTC" else "UTC${offset.id}"
                }
                .toSet()
                .toList()
        if (descriptions.isNotEmpty()) {
            append(" (")
            append(descriptions.joinToString(""))
            append(")")
        }
    }

/** Why an event's start and end make no range (validateEventRange's answer; null when they do). */
enum class EventRangeIssue { NonPositiveDuration, StartInGap, EndInGap }
