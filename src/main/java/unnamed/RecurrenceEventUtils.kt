/*
 * Decides which recurrence edit scopes ("single", "following", "all") apply to events from
 * external calendars and to app-owned events, checks edit drafts against those scopes, and builds
 * updated records and display events. For external events, resolveEditScopes produces the
 * candidate scopes, filterApplicableScopes drops any scope whose validateRecurrence call throws,
 * and resolveRecurrenceTarget lets the caller pick one. For app-owned events, applyRecurrenceEdit
 * checks ids, versions and occurrence keys, rewrites the RRULE when the recurrence or the all-day
 * flag changes, and returns a copy with the version raised by one. buildOccurrenceEvent and
 * isOccurrenceRemoved then compare a stored event against that expected id and version.
 * toLocalEvent and toRemoteEvent map both kinds to CalendarEvent, using Long ids taken from
 * SHA-256 hashes of string keys.
 */
package unnamed

import java.nio.ByteBuffer
import java.security.MessageDigest
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Allowed scope names. resolveEditScopes keeps only these from an event's list, and
 * applyRecurrenceEdit and buildOccurrenceEvent reject any other non-null scope.
 */
private val EditScopeValues = listOf("single", "following", "all")

/** The callers call these functions through this object's name. */
object RecurrenceEventUtils {

// Scopes come from the first rule that applies. A recurrence edit gets no scopes. Otherwise the
// event's own list is used, filtered to known values with duplicates removed and first-seen order
// kept. Failing that, an event with no series markers gets "single". Example: editScopes
// ["all","x","all","single"] gives ["all","single"]. A non-null empty list stays empty and does
// not fall back to "single".
fun resolveEditScopes(event: ExternalCalendarEventInfo): List<String> {
    if (isRecurrenceEdit(event)) {
        return emptyList()
    }
    val scopes =
        event.editScopes
            ?.filter { it in EditScopeValues }
            ?.distinct()
    if (scopes != null) {
        return scopes
    }
    if (isNonRecurring(event)) {
        return listOf("single")
    }
    // A recurring event with no scope list gets no scopes, so resolveRecurrenceTarget throws
    // UnsupportedEditScopeException for it.
    return emptyList()
}

// True when the sync failed with error code 12013 and nothing was partially committed.
fun isUnrecoverableSyncFailure(state: EventResponse): Boolean =
    state.syncStatus == "failed" &&
            state.syncErrorCode == 12013 &&
            state.syncPartial == false

// An event counts as non-recurring only when all four series markers are absent. Blank strings are
// treated like null, so one non-blank marker is enough to make it part of a series.
fun isNonRecurring(event: ExternalCalendarEventInfo): Boolean =
    event.seriesEventId.isNullOrBlank() &&
            event.originalStart == null &&
            event.originalStartDate.isNullOrBlank() &&
            event.recurrenceRule.isNullOrBlank()

// True when recurrencePreview is explicitly true (null counts as false). It is also true when an
// operation id is present, no scope list was supplied, and the event has a series id or a rule.
// resolveEditScopes offers no scopes for such events, and toRemoteEvent marks them with
// recurrencePreview = true.
fun isRecurrenceEdit(event: ExternalCalendarEventInfo): Boolean =
    (event.recurrencePreview == true ||
            (!event.operationId.isNullOrBlank() &&
                    event.editScopes == null &&
                    (!event.seriesEventId.isNullOrBlank() ||
                            !event.recurrenceRule.isNullOrBlank())))

// Compares the draft's frequency and until date with what RecurrenceRules.classifyEvent derives
// from the event. When recurrenceUnchanged is set, the result is false whatever the values are.
fun isRecurrenceChanged(
    item: CalendarEventDraft,
    event: ExternalCalendarEventInfo,
): Boolean {
    val recurrence = RecurrenceRules.classifyEvent(event)
    return !item.recurrenceUnchanged &&
            (item.recurrence != recurrence.frequency ||
                    item.recurrenceUntilDate != recurrence.until)
}

// Non-recurring events keep only "single". Recurring events drop "single", so a changed rule can
// only be applied with "following" or "all".
fun filterScopesByKind(event: ExternalCalendarEventInfo): List<String> =
    if (isNonRecurring(event)) {
        resolveEditScopes(event).filter { it == "single" }
    } else {
        resolveEditScopes(event).filterNot { it == "single" }
    }

// Starts from resolveEditScopes, limited to "single" for non-recurring events. When the draft
// changes the recurrence, it intersects that list with filterScopesByKind. It then keeps each
// scope for which validateRecurrence returns normally. Example: a recurring event offering
// ["single","following","all"] with a changed rule leaves ["following","all"]. "following" is then
// dropped too if its UNTIL falls before the draft's start.
fun filterApplicableScopes(
    item: CalendarEventDraft,
    event: ExternalCalendarEventInfo,
): List<String> {
    var scopes =
        when {
            isNonRecurring(event) ->
                resolveEditScopes(event).filter { it == "single" }
            else ->
                resolveEditScopes(event)
        }
    if (isRecurrenceChanged(item, event)) {
        val kindScopes = filterScopesByKind(event)
        // The filter keeps the order of the resolved list, not of kindScopes.
        scopes = scopes.filter { it in kindScopes }
    }

    // runCatching catches every exception, so a date parse error and a failed require both simply
    // remove that scope.
    return scopes.filter { scope ->
        runCatching {
            validateRecurrence(item, event, scope)
        }.isSuccess
    }
}

// Signals failure only by throwing; returning normally means the draft is acceptable for the
// scope. The opening checks apply to every scope. Non-recurring events then get a full validate
// with the draft's real flag. Only "following" gets the check of UNTIL against the start.
fun validateRecurrence(
    item: CalendarEventDraft,
    event: ExternalCalendarEventInfo?,
    scope: String?,
) {
    val start = item.start
    // The copy is validated and discarded, and item itself is not changed. Only an exception
    // thrown here matters.
    item.copy(recurrenceUnchanged = true).validate()
    require(item.recurrenceUntilDate == null || item.recurrence != "none")

    // A null event skips this branch. With scope "following", requireNotNull below then throws.
    if (event != null && isNonRecurring(event)) {
        item.validate()
        return
    }

    if (scope == "following") {
        val followingEvent = requireNotNull(event)
        // When the draft changes the recurrence, the rule checked is the one buildRRule would
        // write; otherwise it is the event's stored rule. buildRRule returns "" for "none", which
        // has no UNTIL term and so skips the check.
        val rrule =
            if (isRecurrenceChanged(item, followingEvent)) {
                buildRRule(item)
            } else {
                followingEvent.recurrenceRule
            }
        // Takes the value of the first term that starts with UNTIL=, ignoring case. For
        // "FREQ=DAILY;UNTIL=" followed by eight digits, it yields those eight digits. No UNTIL
        // term, or a null rule, gives null.
        val untilValue =
            rrule
                ?.split(';')
                ?.firstOrNull { it.startsWith("UNTIL=", ignoreCase = true) }
                ?.substringAfter('=')

        if (untilValue != null) {
            // An 8-character value is a date-only UNTIL, anything else a UTC timestamp
            if (untilValue.length == 8) {
                val until =
                    LocalDate.parse(
                        untilValue,
                        DateTimeFormatter.BASIC_ISO_DATE,
                    )
                // An until date equal to the start date passes; only an earlier date throws.
                require(!until.isBefore(start.toLocalDate()))
            } else {
                val until =
                    Instant.from(
                        DateTimeFormatter.ofPattern("", Locale.ROOT).parse(untilValue),
                    )
                // For all-day drafts, the comparison point is midnight of the start date in the
                // draft's timezone; otherwise it is the resolved start instant. ZoneId.of throws
                // on an unknown zone id, which also rejects the scope.
                val effectiveStart =
                    if (item.allDay) {
                        start.toLocalDate().atStartOfDay(ZoneId.of(item.timezone)).toInstant()
                    } else {
                        item.resolvedStartInstant
                    }
                require(!until.isBefore(effectiveStart))
            }
        }
    }
}

// Converts reminderValue and reminderUnit to minutes. With no value, or with an unknown unit, it
// falls back to reminderMinutes. Negative values are returned unchanged without looking at the
// unit. The product is computed as a Long: 3 "day" gives 3 × 1440 = 4320. A result above
// Int.MAX_VALUE gives null instead of wrapping.
fun toReminderMinutes(event: UserCalendarEventInfo): Int? {
    val value = event.reminderValue ?: return event.reminderMinutes
    if (value < 0) return value
    val multiplier =
        when (event.reminderUnit) {
            "minute" -> 1L
            "hour" -> 60L
            "day" -> 1_440L
            "week" -> 10_080L
            else -> return event.reminderMinutes
        }
    return (value * multiplier).takeIf { it <= Int.MAX_VALUE }?.toInt()
}

// FREQ is the uppercased recurrence name. Weekly rules add BYDAY from the start's weekday, monthly
// rules add BYMONTHDAY from the start's day of month, and an UNTIL term is added when a date is
// set. Example: monthly starting on the 15th with no until date gives
// "FREQ=MONTHLY;BYMONTHDAY=15". "none" returns an empty string, not null.
fun buildRRule(item: CalendarEventDraft): String {
    val recurrence = item.recurrence
    val start = item.start
    if (recurrence == "none") {
        return ""
    }
    val frequency = recurrence.uppercase(Locale.ROOT)
    val byDay =
        when (recurrence) {
            "weekly" -> ";BYDAY=${RecurrenceRules.toDayCode(start.dayOfWeek)}"
            "monthly" -> ";BYMONTHDAY=${start.dayOfMonth}"
            else -> ""
        }
    // All-day drafts write the until date as yyyyMMdd. Timed drafts write the last second of that
    // day in the draft's timezone (start of the next day minus one second), formatted in UTC.
    val until =
        item.recurrenceUntilDate?.let { date ->
            if (item.allDay) {
                date.format(DateTimeFormatter.BASIC_ISO_DATE)
            } else {
                val instant =
                    date
                        .plusDays(1)
                        .atStartOfDay(ZoneId.of(item.timezone))
                        .toInstant()
                        .minusSeconds(1)
                DateTimeFormatter
                    .ofPattern("", Locale.ROOT)
                    .withZone(ZoneOffset.UTC)
                    .format(instant)
            }
        }
    return "FREQ=$frequency$byDay${until?.let { ";UNTIL=$it" }.orEmpty()}"
}

// Builds the stored record for an edit of an app-owned event and throws if any precondition fails.
// The ids and versions of original and originalRowData must match, and original must be a live
// series master (not deleted, no series id). A scope must be given exactly when the original has a
// rule. The result is original copied with the draft's fields, version + 1, the chosen rule and
// the scope.
fun applyRecurrenceEdit(
    item: CalendarEventDraft,
    original: UserCalendarEventInfo,
    originalRowData: UserCalendarEventInfo,
    scope: String?,
    occurrenceKey: String?,
): UserCalendarEventInfo {
    item.copy(recurrenceUnchanged = true).validate()
    require(item.recurrenceUntilDate == null || item.recurrence != "none")
    require(
        item.target == "prirelia" &&
                item.eventId == original.eventId &&
                original.isDeleted != true &&
                original.seriesEventId.isNullOrBlank() &&
                originalRowData.eventId == original.eventId &&
                originalRowData.version == original.version &&
                (original.recurrenceRule.isNullOrBlank()) == (scope == null) &&
                (scope == null || scope in EditScopeValues),
    )
    // Occurrence scopes need an ISO date key (LocalDate.parse throws otherwise) that equals the
    // row data's key.
    if (scope == "single" || scope == "following") {
        requireNotNull(occurrenceKey)
        LocalDate.parse(occurrenceKey)
        require(originalRowData.occurrenceKey == occurrenceKey) {
            "The original occurrence key must be preserved"
        }
    }
    val version = requireNotNull(original.version)
    // Excluding Int.MAX_VALUE keeps version + 1 within Int range.
    require(version in 0 until Int.MAX_VALUE)

    // Only "all" merges the draft with the stored records through mergeEventChanges. Other scopes
    // use the draft as given.
    val localItem = if (scope == "all") mergeEventChanges(item, original, originalRowData) else item
    val start = localItem.start
    val timezone = localItem.timezone
    val minutes = localItem.reminderMinutes
    val allDay = localItem.allDay
    val originalRecurrence = RecurrenceRules.classifySeries(original)
    // Same test as isRecurrenceChanged, but against RecurrenceRules.classifySeries of the stored
    // record.
    val recurrenceChanged =
        !localItem.recurrenceUnchanged &&
                (localItem.recurrence != originalRecurrence.frequency ||
                        localItem.recurrenceUntilDate != originalRecurrence.until)
    require(scope != "single" || !recurrenceChanged) {
        "Repeat rule cannot be changed for a single occurrence"
    }

    val originalRule = original.recurrenceRule
    // A changed recurrence is rebuilt from the draft. No original rule, scope "single", or an
    // unchanged all-day flag gives null. Only a flipped all-day flag on a recurring edit rewrites
    // the stored rule's UNTIL.
    val rrule =
        when {
            recurrenceChanged -> buildRRule(localItem)

            originalRule.isNullOrBlank() -> null

            // A null stored allDay counts as false here.
            scope == "single" || allDay == (original.allDay == true) -> null

            else -> {
                // The all-day flag changed, so the UNTIL term is rewritten in the matching format
                val terms = originalRule.split(';')
                val until =
                    terms.filter { it.substringBefore('=').equals("UNTIL", ignoreCase = true) }
                if (until.isEmpty()) {
                    null
                } else {
                    // A rule with more than one UNTIL term throws.
                    require(until.size == 1)
                    // The until date is read in the original's timezone when it is non-blank, else
                    // in the draft's. requireNotNull throws when the date cannot be parsed.
                    val localDate =
                        requireNotNull(
                            RecurrenceRules.parseUntilDate(
                                originalRule,
                                original.timezone?.takeIf { it.isNotBlank() } ?: timezone,
                            ),
                        )
                    val untilString =
                        if (allDay) {
                            localDate.format(DateTimeFormatter.BASIC_ISO_DATE)
                        } else {
                            val instant =
                                localDate
                                    .plusDays(1)
                                    .atStartOfDay(ZoneId.of(timezone))
                                    .toInstant()
                                    .minusSeconds(1)
                            DateTimeFormatter
                                .ofPattern("", Locale.ROOT)
                                .withZone(ZoneOffset.UTC)
                                .format(instant)
                        }
                    // Rejoins the terms in their original order, replacing only the UNTIL value.
                    terms.joinToString(";") { term ->
                        if (term.substringBefore('=').equals("UNTIL", ignoreCase = true)) {
                            "UNTIL=$untilString"
                        } else {
                            term
                        }
                    }
                }
            }
        }
    // Single occurrences are validated with recurrenceUnchanged true. Other scopes also validate
    // the recurrence and require the effective until date to be on or after the start date. That
    // date comes from the new rule, or from the stored rule when the new one is null.
    if (scope == "single") {
        localItem
            .copy(recurrenceUnchanged = true)
            .validate()
    } else {
        localItem
            .copy(recurrenceUnchanged = false)
            .validate()
        val untilDate =
            RecurrenceRules.parseUntilDate(
                rrule ?: original.recurrenceRule,
                timezone,
            )
        require(untilDate == null || !untilDate.isBefore(start.toLocalDate()))
    }

    // Series-wide edits compare the reminder against the original record; occurrence edits compare
    // against the row data. A baseline with no reminder counts as -1, so a draft value of -1 is
    // treated as unchanged.
    val reminderSource = if (scope == "all") original else originalRowData
    val reminderChanged = minutes != (toReminderMinutes(reminderSource) ?: -1)
    // A changed reminder is stored as minutes with unit "minute". An unchanged one keeps the
    // source's value, unit and minutes. The occurrence key is kept only for "single" and
    // "following".
    return original.copy(
        title = localItem.title.trim(),
        location = localItem.location,
        allDay = allDay,
        startDate = if (allDay) start.toLocalDate().toString() else null,
        endDate = if (allDay) localItem.end.toLocalDate().toString() else null,
        start = if (allDay) null else localItem.resolvedStartInstant.toEpochMilli(),
        end = if (allDay) null else localItem.resolvedEndInstant.toEpochMilli(),
        timezone = localItem.timezone,
        version = version + 1,
        updateTime = System.currentTimeMillis(),
        remark = localItem.remark,
        reminderMinutes = if (reminderChanged) minutes else reminderSource.reminderMinutes,
        recurrenceRule = rrule,
        reminderValue = if (reminderChanged) minutes else reminderSource.reminderValue,
        reminderUnit = if (reminderChanged) "minute" else reminderSource.reminderUnit,
        occurrenceKey = if (scope == "single" || scope == "following") occurrenceKey else null,
        editScope = scope,
    )
}

// Checks whether the stored event reflects the removal that item describes. The event must carry
// the id and raised version that buildOccurrenceEvent produces, and that call throws on invalid
// input. "single" requires the occurrence key to map to JSON null in excludedOccurrences.
// "following" requires deletion, or a series ending exactly one day before the occurrence key's
// date. Any other scope requires isDeleted to be true.
fun isOccurrenceRemoved(
    item: CalendarEditorModel.App,
    event: UserCalendarEventInfo,
): Boolean {
    val expanded = buildOccurrenceEvent(item)
    val occurrenceKey = item.occurrenceKey

    if (
        event.eventId != expanded.eventId ||
        event.version != expanded.version
    ) {
        return false
    }

    when (item.scope) {
        "single" -> {
            val removed =
                runCatching {
                    // Any exception here, such as unparseable or non-object JSON, makes the result
                    // false.
                    val excluded = com.google.gson.JsonParser.parseString(event.excludedOccurrences).asJsonObject
                    excluded.has(occurrenceKey) &&
                            excluded.get(occurrenceKey) is com.google.gson.JsonNull
                }

            return removed.getOrDefault(false)
        }
        "following" -> {
            return event.isDeleted == true ||
                    RecurrenceRules.parseUntilDate(
                        event.recurrenceRule,
                        event.timezone ?: item.original.timezone ?: ZoneId.systemDefault().id,
                    ) == LocalDate.parse(occurrenceKey).minusDays(1)
        }
        else -> return event.isDeleted == true
    }
}

// Works on a copy of the event and computes its applicable scopes, throwing
// UnsupportedEditScopeException when none remain. Non-recurring events take the first scope
// without asking. Otherwise pickScope chooses, and a null choice returns null. A chosen scope
// outside the offered list makes require throw.
suspend fun resolveRecurrenceTarget(
    item: CalendarEventDraft,
    event: ExternalCalendarEventInfo,
    preference: String?,
    pickScope: suspend (List<String>) -> String?,
): ResolvedRecurrence? {
    // Work on a detached copy of the event
    val eventCopy =
        event.copy(
            locationGeo = event.locationGeo?.copy(),
            editScopes = event.editScopes?.toList(),
        )
    val scopes = filterApplicableScopes(item, eventCopy)
    if (scopes.isEmpty()) {
        throw UnsupportedEditScopeException()
    }

    val scope =
        if (isNonRecurring(eventCopy)) {
            scopes.first()
        } else {
            pickScope(scopes) ?: return null
        }

    require(scope in scopes)
    return ResolvedRecurrence(item, eventCopy, scope, preference)
}

// Builds the minimal record expected after an edit: the same event id, version + 1, the occurrence
// key for "single" or "following", and the scope. It requires a non-blank id and a live series
// master. The scope must be in EditScopeValues when the original has a rule and must be null
// otherwise. Occurrence scopes also need a key that parses as an ISO date.
fun buildOccurrenceEvent(item: CalendarEditorModel.App): UserCalendarEventInfo {
    val original = item.original
    val occurrenceKey = item.occurrenceKey
    val scope = item.scope
    require(
        original.eventId.isNotBlank() &&
                original.isDeleted != true &&
                original.seriesEventId.isNullOrBlank(),
    )
    val version = requireNotNull(original.version)
    require(version in 0 until Int.MAX_VALUE)
    require(
        if (!original.recurrenceRule.isNullOrBlank()) scope in EditScopeValues else scope == null,
    )
    if (scope == "single" || scope == "following") {
        requireNotNull(occurrenceKey)
        LocalDate.parse(occurrenceKey)
    }
    return UserCalendarEventInfo(
        eventId = original.eventId,
        version = version + 1,
        occurrenceKey = if (scope == "single" || scope == "following") occurrenceKey else null,
        editScope = item.scope,
    )
}

// All-day events start at UTC midnight of startDate and end at UTC midnight after endDate, so
// endDate is inclusive. Equal start and end dates span 86,400,000 ms. Timed events require stored
// epoch millis. The display id hashes "app:<eventId>", and calendarColor takes reminderDefault.
fun toLocalEvent(
    event: UserCalendarEventInfo,
    reminderDefault: Long,
): CalendarEvent {
    val allDay = event.allDay == true
    val recurrence = RecurrenceRules.classifySeries(event)
    val start =
        if (allDay) {
            LocalDate
                .parse(event.startDate)
                .atStartOfDay()
                .toInstant(ZoneOffset.UTC)
                .toEpochMilli()
        } else {
            requireNotNull(event.start)
        }
    val end =
        if (allDay) {
            LocalDate
                .parse(event.endDate)
                .plusDays(1)
                .atStartOfDay()
                .toInstant(ZoneOffset.UTC)
                .toEpochMilli()
        } else {
            requireNotNull(event.end)
        }

    // eventId hashes only the event id, while sourceKey also carries the occurrence key (empty
    // when null).
    return CalendarEvent(
        eventId = "app:${event.eventId}".sha256Long(),
        calendarColor = reminderDefault,
        calendarId = "prirelia".sha256Long(),
        sourceAccount = "prireLia",
        title = event.title ?: "",
        start = start,
        end = end,
        allDay = allDay,
        location = event.location,
        description = event.remark,
        isEditable = true,
        allDayStartDate = event.startDate,
        allDayEndDate = if (allDay) LocalDate.parse(event.endDate).plusDays(1).toString() else null,
        sourceKey = "app:${event.eventId}:${event.occurrenceKey.orEmpty()}",
        rawEventId = event.eventId,
        calendarName = "prirelia",
        occurrenceKey = event.occurrenceKey,
        reminderMinutes = toReminderMinutes(event),
        recurrenceFrequency = recurrence.frequency,
        recurrenceUntilDate = recurrence.until?.toString(),
        recurring = !event.recurrenceRule.isNullOrBlank(),
        recurrenceRule = event.recurrenceRule,
        timezone = event.timezone,
    )
}

// Returns null for sources other than google or outlook, a missing calendar id or blank event id,
// a timed event without start or end, or any exception caught by runCatching. The occurrence key
// falls back to originalStartDate and then originalStart. The id hashes
// "remote:provider:calendarId:eventId", with ":occurrenceKey" appended when one exists.
fun toRemoteEvent(
    event: ExternalCalendarEventInfo,
    reminderDefault: Long,
    accountInfoJson: String?,
    metadata: CalendarAccountListResponse?,
    linkedNotes: List<CalendarEvent> = emptyList(),
): CalendarEvent? {
    return runCatching {
        // runCatching is inline, so this return null exits toRemoteEvent itself.
        val provider = event.source?.takeIf { it in listOf("google", "outlook") } ?: return null
        val calendarId = event.calendarId?.takeIf { event.eventId.isNotBlank() } ?: return null
        val occurrenceKey =
            event.occurrenceKey
                ?: event.originalStartDate
                ?: event.originalStart?.toString()
        val uniqueId =
            buildString {
                append("remote:")
                append(provider)
                append(":")
                append(calendarId)
                append(":")
                append(event.eventId)
                if (occurrenceKey != null) {
                    append(":")
                    append(occurrenceKey)
                }
            }
        val allDay = event.allDay == true
        val start =
            if (allDay) {
                LocalDate
                    .parse(event.startDate)
                    .atStartOfDay()
                    .toInstant(ZoneOffset.UTC)
                    .toEpochMilli()
            } else {
                event.start ?: return null
            }
        val end =
            if (allDay) {
                LocalDate
                    .parse(event.endDate)
                    .plusDays(1)
                    .atStartOfDay()
                    .toInstant(ZoneOffset.UTC)
                    .toEpochMilli()
            } else {
                event.end ?: return null
            }
        val recurrence = RecurrenceRules.classifyEvent(event)
        // The event's own color wins over the calendar color, which wins over reminderDefault.
        // displayKind records which of these was used.
        val eventColor = event.backgroundColor.normalizeDisplayColor()
        val calendarColor = metadata.resolveDisplayColor(provider, calendarId)
        val title = event.title ?: ""
        val remark = event.remark
        if (
            provider == "outlook" &&
            title.startsWith("")
        ) {
            listOf(remark)
        }
        val displayKind =
            when {
                eventColor != null -> CalendarItemKind.Event
                calendarColor != null -> CalendarItemKind.Calendar
                else -> CalendarItemKind.Fallback
            }

        // sourceAccount is the first account for the provider, and only when its externalAccount
        // is non-blank. recurring is true with a rule or a series id. The result then passes
        // through inheritRecurrence with linkedNotes.
        CalendarEvent(
            eventId = uniqueId.sha256Long(),
            calendarColor = (eventColor?.colorValue ?: calendarColor?.colorValue ?: reminderDefault),
            calendarId = "remote:$provider:$calendarId".sha256Long(),
            calendarName = pickProviderDisplayName(
                provider,
                calendarId,
                event.calendarName,
                accountInfoJson,
            ),
            title = event.title ?: "",
            start = start,
            end = end,
            allDay = allDay,
            location = event.location,
            description = event.remark,
            allDayStartDate = event.startDate,
            allDayEndDate = if (allDay) LocalDate.parse(event.endDate).plusDays(1).toString() else null,
            sourceKey = uniqueId,
            rawEventId = event.eventId,
            rawCalendarId = calendarId,
            occurrenceKey = occurrenceKey,
            reminderMinutes = event.reminderMinutes,
            recurrenceFrequency = recurrence.frequency,
            recurrenceUntilDate = recurrence.until?.toString(),
            linkedNoteIds =
                event.linkedNotes
                    ?.map { it.noteId }
                    .orEmpty()
                    .filter { it.isNotBlank() },
            icalUid = event.icalUID,
            recurring = !event.recurrenceRule.isNullOrBlank() || !event.seriesEventId.isNullOrBlank(),
            sourceAccount =
                metadata
                    ?.accounts
                    ?.firstOrNull { it.provider == provider }
                    ?.externalAccount
                    ?.takeIf { it.isNotBlank() },
            recurrenceRule = event.recurrenceRule,
            seriesEventId = event.seriesEventId,
            calendarColorSource = displayKind,
            timezone = event.timezone,
            operationId = event.operationId,
            syncStatus = event.syncStatus,
            syncErrorCode = event.syncErrorCode,
            syncPartial = event.syncPartial,
            recurrencePreview = if (isRecurrenceEdit(event)) true else event.recurrencePreview,
            externalEditScopes = event.editScopes,
        ).inheritRecurrence(linkedNotes)
    }.getOrNull()
}

// Compares a saved event with original field by field. A null event location or remark equals "".
// Timezone is ignored for all-day events. When original has no rule, otherOriginal's rule is used.
fun isEquivalentEvent(
    event: UserCalendarEventInfo,
    original: UserCalendarEventInfo,
    otherOriginal: UserCalendarEventInfo,
): Boolean {
    // An original reminder value of -1 is matched by an event reminder that is null or -1
    val reminderMatches =
        if (original.reminderValue != -1) {
            event.reminderValue == original.reminderValue &&
                    event.reminderUnit == original.reminderUnit
        } else {
            event.reminderValue == null || event.reminderValue == -1
        }

    return event.version == original.version &&
            event.title == original.title &&
            (event.location ?: "") == original.location &&
            (event.remark ?: "") == original.remark &&
            event.allDay == original.allDay &&
            (event.allDay == true || event.timezone == original.timezone) &&
            event.start == original.start &&
            event.end == original.end &&
            event.startDate == original.startDate &&
            event.endDate == original.endDate &&
            (event.recurrenceRule ?: "") ==
            (original.recurrenceRule ?: otherOriginal.recurrenceRule ?: "") &&
            reminderMatches
}

// Hashes the string's UTF-8 bytes and reads the first 8 digest bytes as a big-endian Long. The
// result is deterministic, so the same key always maps to the same id.
fun String.sha256Long(): Long =
    MessageDigest
        .getInstance("SHA-256")
        .digest(toByteArray())
        .let(ByteBuffer::wrap)
        .long
}
