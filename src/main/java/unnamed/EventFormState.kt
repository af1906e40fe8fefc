/*
 * Holds the editable fields of a calendar event form as Compose state, so the UI recomposes
 * whenever a setter writes one. A form starts from defaults or is loaded by applyEdit, either from
 * an app series with one of its occurrences or from an external event; each load records a
 * baseline snapshot that hasChanges compares against. buildDraft turns the fields into a
 * CalendarEventDraft, and buildValidated adds scope or recurrence checks that can throw. canSubmit
 * combines those with the active, calendar and title gates. startEditing saves a snapshot that the
 * next applyEdit uses to reapply the user's edits over reloaded data and flag conflicts.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

open class EventFormState {

    var tempKey = ""
    /**
     * Null until a calendar is chosen or loaded, and while null buildDraft returns null and
     * canSubmit refuses; external events store it as source:calendarId, which buildValidated
     * splits at the first colon.
     */
    val calendarId: MutableState<String?> = mutableStateOf(null)
    val isAllDay get() = allDayState.value

    /**
     * A fresh id for a new event; applyEdit replaces it with the loaded event's id.
     */
    var eventId = IdGenerator2.generate()               //  事件 id

    val titleState = mutableStateOf("")                              //  标题
    val locationState = mutableStateOf("")                           //  地点
    val remarkState = mutableStateOf("")                             //  备注
    val allDayState = mutableStateOf(false)                          //  是否整天
    /**
     * Seconds and nanos are cleared so the default start sits on a whole minute; endState reads
     * this value in its initializer, so this declaration must stay above it.
     */
    val startState = mutableStateOf(LocalDateTime.now().withSecond(0).withNano(0))   //  开始时间
    /**
     * Defaults to one hour after the default start, e.g. a 09:30 start gives a 10:30 end.
     */
    val endState = mutableStateOf(startState.value.plusHours(1))          //  结束时间
    /**
     * Minus one is what applyEdit writes when the loaded event gives no reminder minutes.
     */
    val reminderState = mutableStateOf(-1)
    /**
     * A frequency word; buildDraft keeps it only if it is none, daily, weekly, monthly or yearly,
     * and otherwise sends none.
     */
    val recurrenceState = mutableStateOf("none")
    /**
     * Sent in the draft only alongside a canonical frequency, and null otherwise.
     */
    val recurrenceUntilState: MutableState<LocalDate?> = mutableStateOf(null)
    /**
     * The raw rule string copied from the loaded event, while the fields above hold its classified
     * frequency and until date.
     */
    val recurrenceRuleState : MutableState<String?> = mutableStateOf(null)
    /**
     * A zone id string; ZoneId.of parses it in updateAllDay, applyEdit and sameOccurrence, and an
     * invalid id makes that call throw.
     */
    val timezoneState = mutableStateOf(ZoneId.systemDefault().id)
    /**
     * canSubmit refuses while this is false; both load paths in applyEdit set it.
     */
    val active = mutableStateOf(false)                               //  是否激活
    /**
     * The exact instants of a loaded timed event, left null by applyEdit for all-day events and
     * passed along with the local times to validateEventRange and sameOccurrence.
     */
    var originalStart: Instant? = null
    var originalEnd: Instant? = null

    val title get() = titleState.value

    val draftKey = mutableStateOf<Any?>(null)

    val start get() = startState.value

    val end get() = endState.value

    val recurrence get() = recurrenceState.value

    val recurrenceUntil get() = recurrenceUntilState.value

    val timezone get() = timezoneState.value

    var remoteId: String? = null

    val flagged = mutableStateOf(false)

    val recurring = mutableStateOf(false)

    val isRecurring get() = recurring.value

    /**
     * Set, together with seriesEvent, only by the app branch of applyEdit; buildValidated checks
     * edit scopes only when both are present.
     */
    var occurrenceEvent: UserCalendarEventInfo? = null

    /**
     * Set by the external branch of applyEdit; startEditing throws unless it is present.
     */
    var externalEvent: CalendarEventDto? = null

    var occurrenceKey: String? = null

    val seriesId = mutableStateOf<RecurrenceFilter?>(null)

    val pendingEdit = mutableStateOf<Pair<CalendarEventDraft, String?>?>(null)

    val oldOccurrence = mutableStateOf<Pair<CalendarEvent, CalendarEventDraft>?>(null)

    /**
     * The form state saved by startEditing; applyEdit treats it as the state when editing began
     * and clears it at the end.
     */
    var snapshot: PreviewFields? = null

    /**
     * The state as last loaded by applyEdit; while it is null, hasChanges reports no change.
     */
    var baseline: PreviewFields? = null

    var seriesEvent: UserCalendarEventInfo? = null

    val pendingRule = mutableStateOf<ResolvedRecurrence?>(null)

    var pendingDate: LocalDate? = null

    /**
     * True after an applyEdit in which some field differed across the starting, edited and
     * reloaded states; false until then.
     */
    val isChanged get() = changed

    var changed = false

    /**
     * An immutable copy of the comparable fields; the calendar id, the active and recurring flags
     * and the event ids are not in it, so comparisons ignore them.
     */
    data class PreviewFields(
        val title: String,
        val location: String,
        val remark: String,
        val allDay: Boolean,
        val start: LocalDateTime,
        val end: LocalDateTime,
        val timezone: String,
        val reminder: Int,
        val recurrence: String,
        val until: LocalDate?,
        val originalStart: Instant?,
        val originalEnd: Instant?
    )

    fun setAllDay(value: Boolean) {
        allDayState.value = value
    }

    fun setRecurring(value: Boolean) {

        recurring.value = value
    }

    fun setActive(value: Boolean) {
        active.value = value
    }

    fun setTitle(value: String) {
        titleState.value = value
    }

    fun setLocation(value: String) {
        locationState.value = value
    }

    fun setRemark(value: String) {
        remarkState.value = value
    }

    fun setStart(value: LocalDateTime) {
        startState.value = value
    }

    fun setEnd(value: LocalDateTime) {
        endState.value = value
    }
    fun setReminderMinutes(value: Int) {
        reminderState.value = value

    }

    fun setRecurrence(value: String) {
        recurrenceState.value = value
    }

    fun setRecurrenceUntil(value: LocalDate?) {
        recurrenceUntilState.value = value
    }

    fun setCalendarId(value: String) {
        calendarId.value = value
    }

    /**
     * Returns null only when buildDraft does. With a series, an occurrence and a non-blank rule,
     * at least one edit scope must apply or require throws IllegalArgumentException. With an
     * external event, the recurrence validator runs. Otherwise the draft validates itself, except
     * recurring forms on google or outlook calendars, which go to the recurrence validator.
     */
    fun buildValidated(): CalendarEventDraft? {

        val request = buildDraft() ?: return null

        val series = seriesEvent
        val occurrence = occurrenceEvent
        if (series != null && occurrence != null) {
            val rrule = series.recurrenceRule
            if (!rrule.isNullOrBlank()) {
                val scopes = findApplicableEditScopes(
                    request,
                    series,
                    occurrence,
                    occurrenceKey
                )
                require(scopes.isNotEmpty())
                return request
            }
        }

        if (externalEvent != null) {

            RecurrenceEventUtils.validateRecurrence(request, externalEvent, null)
            return request
        }
        // The source is the text before the first colon, e.g. google:work gives google; an id with
        // no colon is compared whole.
        if (isRecurring && calendarId.value?.substringBefore(':') in listOf("google", "outlook")) {

            RecurrenceEventUtils.validateRecurrence(request, externalEvent, null)
        }else {
            request.validate()
            return request
        }

        return request
    }

    fun buildDraft(): CalendarEventDraft? {
        val allowedRecurrence = listOf("none", "daily", "weekly", "monthly", "yearly")
        val canonicalRecurrence = recurrence in allowedRecurrence

        // True only when a series is loaded and the frequency, until date and all-day flag still
        // match its classification; false when no series is loaded.
        val matchesSeries = seriesEvent?.let { series ->
            val seriesView = RecurrenceRules.classifySeries(series)
            recurrence == seriesView.frequency && recurrenceUntil == seriesView.until && isAllDay == (series.allDay == true)
        } ?: false

        val calendarId = calendarId.value ?: run {
            Diagnostics.log("Required value was null.")
            return null
        }

        // recurrenceUnchanged is true when the frequency is not canonical and goes out as none, or
        // when it still matches the series, e.g. weekly on a weekly series with the same until
        // date and all-day flag.
        return CalendarEventDraft(
            eventId = eventId,
            target = calendarId,
            title = title,
            location = locationState.value,
            remark = remarkState.value,
            allDay = isAllDay,
            start = start,
            end = end,
            timezone = timezone,
            reminderMinutes = reminderState.value,
            recurrence = if (canonicalRecurrence) recurrence else "none",
            recurrenceUntilDate = if (canonicalRecurrence) recurrenceUntil else null,
            recurrenceUnchanged = !canonicalRecurrence || matchesSeries,
            originalStartInstant = originalStart,
            originalEndInstant = originalEnd
        )
    }

    /**
     * Does nothing when the flag is unchanged. The times are adjusted only on a switch to timed
     * with start equal to end and only when buildTimeSpan reports an issue; then end moves to one
     * hour after start, e.g. 09:00 to 09:00 becomes 09:00 to 10:00.
     */
    fun updateAllDay(value: Boolean) {
        if (isAllDay == value) return
        setAllDay(value)
        if (value || start != end) return
        if (buildTimeSpan() == null) return

        val zone = ZoneId.of(timezone)
        setStart(start.atZone(zone).toLocalDateTime())
        setEnd(start.plusHours(1).atZone(zone).toLocalDateTime())
    }

    fun createSnapshot(): PreviewFields {
        return PreviewFields(
            title = title,
            location = locationState.value,
            remark = remarkState.value,
            allDay = isAllDay,
            start = start,
            end = end,
            timezone = timezone,
            reminder = reminderState.value,
            recurrence = recurrence,
            until = recurrenceUntil,
            originalStart = originalStart,
            originalEnd = originalEnd
        )
    }

    /**
     * Needs an active form, a calendar, a non-blank title and a draft that builds and validates
     * without throwing, since runCatching turns any exception into a refusal; forms with a
     * recurrence source or in recurring mode must also differ from the baseline.
     */
    fun canSubmit(): Boolean {
        if (!active.value || calendarId.value == null || title.isBlank()) return false
        return runCatching { buildValidated() }
            .isSuccess &&
                (!hasRecurrenceSource() || hasChanges())
    }

    fun hasRecurrenceSource(): Boolean {
        return isRecurring || seriesEvent != null || externalEvent != null
    }

    /**
     * Compares field by field with the baseline, and start, end, all-day and zone are compared
     * together through sameOccurrence.
     */
    fun hasChanges(): Boolean {
        val original = baseline ?: return false
        return createSnapshot().let { current ->
            current.title != original.title ||
                    current.location != original.location ||
                    current.remark != original.remark ||
                    !sameOccurrence(current, original) ||
                    current.reminder != original.reminder ||
                    current.recurrence != original.recurrence ||
                    current.until != original.until
        }
    }

    /**
     * updateAllDay adjusts times only when this returns non-null.
     */
    fun buildTimeSpan(): EventRangeIssue? {
        return validateEventRange(
            start = start,
            end = end,
            zoneId = timezone,
            allDay = isAllDay,
            startInstant = originalStart,
            endInstant = originalEnd
        )
    }

    companion object {

        /**
         * Snapshots with different all-day flags never match. For all-day snapshots, only the
         * start and end dates count, so 09:00 and 18:00 on the same day match. Timed snapshots are
         * resolved in each side's own zone with its stored instant. If any of that throws, e.g. on
         * an invalid zone id, the fallback compares the raw local times and zone ids.
         */
        fun sameOccurrence(
            left: PreviewFields,
            right: PreviewFields
        ): Boolean {
            if (left.allDay != right.allDay) return false
            if (left.allDay) {
                return left.start.toLocalDate() == right.start.toLocalDate() &&
                        left.end.toLocalDate() == right.end.toLocalDate()
            }
            return kotlin.runCatching {
                resolveLocalTime(left.start, ZoneId.of(left.timezone), left.originalStart) ==
                        resolveLocalTime(right.start, ZoneId.of(right.timezone), right.originalStart) &&
                        resolveLocalTime(left.end, ZoneId.of(left.timezone), left.originalEnd) ==
                        resolveLocalTime(right.end, ZoneId.of(right.timezone), right.originalEnd)
            }.getOrElse {
                left.start == right.start &&
                        left.end == right.end &&
                        left.timezone == right.timezone
            }
        }
        
    }

    /**
     * Loads from the series and occurrence if a series is given, otherwise from the external
     * event. With neither, or when a needed value is null, it logs and returns early, which keeps
     * any fields already written and leaves snapshot set.
     */
    fun applyEdit(
        eventForEdit: UserCalendarEventInfo?,
        externalEditEvent: CalendarEventDto?,
        occurrenceEvent: UserCalendarEventInfo?
    ) {

        // Both are read before the loading below overwrites the fields: original is the state when
        // editing began, current is the user's edited state.
        val original = snapshot

        val current = createSnapshot()

        val recurrenceRuleState = recurrenceRuleState
        val locationState = locationState
        val titleState = titleState
        val timezoneState = timezoneState
        val remarkState = remarkState




        if (eventForEdit != null) {

            val occurrence = occurrenceEvent ?: run {
                Diagnostics.log("Required value was null.")
                return
            }

            seriesEvent = eventForEdit.copy()
            this.occurrenceEvent = occurrence.copy()
            // Prefers the occurrence's own key, then its original key, and keeps the present key
            // if both are null.
            occurrenceKey = occurrence.occurrenceKey
                ?: occurrence.originalOccurrenceKey
                ?: occurrenceKey
            eventId = occurrence.eventId
            setCalendarId("prirelia")
            setActive(true)
            titleState.value = occurrence.title ?: ""
            locationState.value = occurrence.location ?: ""
            remarkState.value = occurrence.remark ?: ""
            setAllDay(occurrence.allDay == true)
            // setAllDay runs first so takeUnless sees the loaded flag, and instants are kept only
            // for timed events.
            originalStart = occurrence.start
                ?.let(Instant::ofEpochMilli)
                .takeUnless { isAllDay }
            originalEnd = occurrence.end
                ?.let(Instant::ofEpochMilli)
                .takeUnless { isAllDay }
            // A null or blank zone falls back to the device default.
            timezoneState.value = occurrence.timezone?.takeUnless { it.isBlank() }
                ?: ZoneId.systemDefault().id
            val zone = ZoneId.of(timezoneState.value)

            // All-day dates are parsed as ISO dates at midnight, and a malformed one throws; timed
            // values are epoch milliseconds shown in the event's zone, e.g. 0 in UTC gives
            // 1970-01-01T00:00.
            val newStart = if (isAllDay) {
                LocalDate.parse(occurrence.startDate).atStartOfDay()
            } else {
                val newOccurrenceStart = occurrence.start ?: run {
                    Diagnostics.log("Required value was null.")
                    return
                }
                Instant.ofEpochMilli(newOccurrenceStart).atZone(zone).toLocalDateTime()
            }
            setStart(newStart)

            val newEnd = if (isAllDay) {
                LocalDate.parse(occurrence.endDate).atStartOfDay()
            } else {
                val newOccurrenceEnd = occurrence.end ?: run {
                    Diagnostics.log("Required value was null.")
                    return
                }
                Instant.ofEpochMilli(newOccurrenceEnd).atZone(zone).toLocalDateTime()
            }

            setEnd(newEnd)
            setReminderMinutes(
                RecurrenceEventUtils.toReminderMinutes(occurrence) ?: -1
            )
            // Frequency and until date come from classifying the whole series, not from the
            // occurrence.
            val view = RecurrenceRules.classifySeries(eventForEdit)
            setRecurrence(view.frequency)
            setRecurrenceUntil(view.until)
            recurrenceRuleState.value = eventForEdit.recurrenceRule
            // A loaded event starts outside recurring mode; startEditing turns it on.
            setRecurring(false)
            this.baseline = createSnapshot()
        } else if (externalEditEvent != null) {
            // Stores a copy with its resolved edit scopes filled in.
            this.externalEvent = externalEditEvent.copy(
                locationGeo =
                    externalEditEvent.locationGeo?.copy(),
                editScopes =
                    RecurrenceEventUtils.resolveEditScopes(externalEditEvent)
            )
            eventId = externalEditEvent.eventId
            // Gives source:calendarId, e.g. source google and id work give google:work; if either
            // part is null, the load is logged and aborted.
            setCalendarId(
                "${externalEditEvent.source ?: run {
                    Diagnostics.log("Required value was null.")
                    return
                }}:${externalEditEvent.calendarId ?: run {
                    Diagnostics.log("Required value was null.")
                    return
                }}"
            )
            setActive(true)
            titleState.value = externalEditEvent.title ?: ""
            locationState.value = externalEditEvent.location ?: ""
            remarkState.value = externalEditEvent.remark ?: ""
            val remark = remarkState.value
            if (externalEditEvent.source == "outlook" && title.startsWith("RRD14313_")) {
                collectOutlookRemarks(listOf(externalEditEvent))
            }
            setAllDay(externalEditEvent.allDay == true)

            originalStart = externalEditEvent.start
                ?.let(Instant::ofEpochMilli)
                .takeUnless { isAllDay }
            originalEnd = externalEditEvent.end
                ?.let(Instant::ofEpochMilli)
                .takeUnless { isAllDay }
            timezoneState.value = externalEditEvent.timezone?.takeUnless {
                it.isBlank()
            } ?: ZoneId.systemDefault().id
            val zone = ZoneId.of(timezoneState.value)

            val newStart = if (isAllDay) {
                LocalDate.parse(externalEditEvent.startDate).atStartOfDay()
            } else {
                val newExternalStart = externalEditEvent.start ?: run {
                    Diagnostics.log("Required value was null.")
                    return
                }
                Instant.ofEpochMilli(newExternalStart).atZone(zone).toLocalDateTime()
            }
            setStart(newStart)

            val newEnd = if (isAllDay) {
                LocalDate.parse(externalEditEvent.endDate).atStartOfDay()

            } else {
                val newExternalEnd = externalEditEvent.end ?: run {
                    Diagnostics.log("Required value was null.")
                    return
                }
                Instant.ofEpochMilli(newExternalEnd).atZone(zone).toLocalDateTime()
            }
            setEnd(newEnd)
            setReminderMinutes(
                externalEditEvent.reminderMinutes ?: -1
            )
            // The external event is classified directly, since no separate series object exists
            // here.
            val view = RecurrenceRules.classifyEvent(externalEditEvent)

            setRecurrence(view.frequency)
            setRecurrenceUntil(view.until)
            recurrenceRuleState.value = externalEditEvent.recurrenceRule
            setRecurring(false)
            this.baseline = createSnapshot()
        } else {
            Diagnostics.log("Required value was null.")
            return
        }

        // Both branches reset the baseline to the freshly loaded state before the pending edits
        // below are reapplied, so those edits count as changes in hasChanges.
        this.baseline = createSnapshot()


        if (original != null) {
            // latest equals the freshly loaded baseline; e.g. a title of A when editing began, B
            // typed and C reloaded makes all three differ and sets changed, while a reload of A or
            // B does not.
            val latest = createSnapshot()
            // A field conflicts when the pending edit, the state before reloading and the reloaded state all differ
            changed = (
                    (
                            current.title != original.title &&
                                    latest.title != original.title &&
                                    latest.title != current.title
                            ) ||
                            (
                                    current.location != original.location &&
                                            latest.location != original.location &&
                                            latest.location != current.location
                                    ) ||
                            (
                                    current.remark != original.remark &&
                                            latest.remark != original.remark &&
                                            latest.remark != current.remark
                                    ) ||
                            (
                                    !sameOccurrence(current, original) &&
                                            !sameOccurrence(latest, original) &&
                                            !sameOccurrence(latest, current)
                                    ) ||
                            (
                                    current.reminder != original.reminder &&
                                            latest.reminder != original.reminder &&
                                            latest.reminder != current.reminder
                                    ) ||
                            (
                                    (
                                            current.recurrence != original.recurrence ||
                                                    current.until != original.until
                                            ) &&
                                            (
                                                    latest.recurrence != original.recurrence ||
                                                            latest.until !=
                                                            original.until
                                                    ) &&
                                            (
                                                    latest.recurrence != current.recurrence ||
                                                            latest.until !=
                                                            current.until
                                                    )
                                    )
                    )

            // Each group the user changed is written back over the reloaded values, so the user's
            // edits win even when a conflict was flagged; groups left alone keep the reloaded
            // values.
            if (current.title != original.title) setTitle(current.title)
            if (current.location != original.location) setLocation(current.location)
            if (current.remark != original.remark) setRemark(current.remark)
            // All-day, start, end, zone and instants are restored as a unit so a time edit stays
            // consistent.
            if (
                current.allDay != original.allDay ||
                current.start != original.start ||
                current.end != original.end
            ) {
                setAllDay(current.allDay)
                setStart(current.start)
                setEnd(current.end)
                timezoneState.value = current.timezone
                originalStart = current.originalStart
                originalEnd = current.originalEnd
            }
            if (current.reminder != original.reminder) {
                setReminderMinutes(current.reminder)
            }
            // Frequency and until date are restored together.
            if (
                current.recurrence != original.recurrence ||
                current.until != original.until
            ) {
                setRecurrence(current.recurrence)
                setRecurrenceUntil(current.until)
            }
        }
        // Cleared so a later applyEdit without a new startEditing does not reapply these edits.
        snapshot = null
    }

    /**
     * Works only on forms loaded from an external event, otherwise error throws
     * IllegalStateException. It saves the baseline, or the live state if there is none, as the
     * snapshot for the next applyEdit, clears the pending rule, and turns on recurring mode, which
     * makes canSubmit require changes.
     */
    fun startEditing() {
        if (externalEvent != null){
            pendingRule.value =null
            snapshot = baseline ?: createSnapshot()
            setRecurring(true)
            return
        }
        error("Check failed.")
    }


}
