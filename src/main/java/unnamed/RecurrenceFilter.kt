/*
 * Builds an edited recurrence once, at construction, and then tests calendar events against the
 * selected recurrence.
 */
package unnamed

class RecurrenceFilter(
    val source: CalendarEventDraft,
    singleEvent: UserCalendarEventInfo,
    followingEvent: UserCalendarEventInfo,
    val recurrenceType: String?,
    val recurrenceDate: String?
) {
    val singleOccurrence: UserCalendarEventInfo = singleEvent.copy()
    val followingOccurrence: UserCalendarEventInfo = followingEvent.copy()
    /**
     * Runs in the initializer on the copy() results, never on the passed-in singleEvent and
     * followingEvent objects.
     */
    val occurrence = RecurrenceEventUtils.applyRecurrenceEdit(
        source,
        singleOccurrence,
        followingOccurrence,
        recurrenceType,
        recurrenceDate
    )
    var excludedTags: Set<String>? = null
    var initialized = false

    /**
     * Returns the JSON string stored under recurrenceDate in excludedOccurrences, so {"k":"x"}
     * with key "k" gives "x"; a missing, JSON-null or blank value, or any error while parsing or
     * reading, gives null.
     */
    fun lookupExcludedValue(base: UserCalendarEventInfo): String? {
        return try {
            val payload = com.google.gson.JsonParser.parseString(base.excludedOccurrences).asJsonObject.get(recurrenceDate)
            if (payload == null || payload is com.google.gson.JsonNull) {
                return null
            }
            val text = payload.asString
            if (text == null || text.isBlank()) null else text
        } catch (_: Throwable) {
            null
        }
    }

    fun matchesRecurrence(candidate: CalendarEvent): Boolean {
        val candidateBaseId = candidate.rawEventId
        val candidateRecurrenceKey = candidate.occurrenceKey
        if (candidateBaseId != singleOccurrence.eventId) {
            return false
        }
        // The ids must match first; "single" needs an equal key, "following" compares strings, so
        // "b" passes for "a", and throws when recurrenceDate is null; any other type matches.
        val matches = when (recurrenceType) {
            "single" -> candidateRecurrenceKey == recurrenceDate
            "following" -> candidateRecurrenceKey != null && candidateRecurrenceKey >= requireNotNull(recurrenceDate)
            else -> true
        }
        return matches
    }

}
