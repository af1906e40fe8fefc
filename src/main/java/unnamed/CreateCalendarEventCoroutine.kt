/*
 * Creates a calendar event from a draft and returns it wrapped in a CalendarEventResult, picking
 * one of three paths from the draft's target string. A "system:<id>" target writes directly to the
 * Android calendar provider in one batch: the event row plus an optional reminder. The "prirelia"
 * target sends the event through configApi.updateEvent. A "google:<id>" or "outlook:<id>" target
 * goes through configApi.upsertCalendarEvent after checking that a linked account can write to
 * that calendar. On every path, all-day events travel as local dates and timed events as epoch
 * milliseconds taken from the draft's resolved instants.
 */
package unnamed

import android.Manifest
import android.content.ContentProviderOperation
import android.provider.CalendarContract
import androidx.compose.ui.graphics.Color
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import com.lorleto.prirelia.R

/**
 * Create Calendar Event in the system calendar, the local calendar or a connected external calendar.
 */
public suspend fun CalendarRepository2.create(
    draft : CalendarEventDraft, tokenResolver : CachedTokenResolver
) : CalendarEventResult {
    // apply returns the same draft after validate() runs, so validatedDraft is draft itself, and a
    // failing validation stops the call before any read or write.
    val validatedDraft = draft.apply { validate() }
    val reminderMinutes = validatedDraft.reminderMinutes
    val start = validatedDraft.start
    val end = validatedDraft.end
    val title = validatedDraft.title
    val location = validatedDraft.location
    val remark = validatedDraft.remark
    val allDay = validatedDraft.allDay
    val timezone = validatedDraft.timezone
    val recurrence = validatedDraft.recurrence
    val recurrenceUntilDate = validatedDraft.recurrenceUntilDate
    // A draft without a target fails here with IllegalArgumentException, before any session
    // refresh or provider access.
    val calendarTarget = requireNotNull(validatedDraft.target)
    accountStore.refreshSession(tokenResolver)
    if (calendarTarget.startsWith("system:")) {
        // check throws IllegalStateException unless WRITE_CALENDAR is granted; 0 is
        // PackageManager.PERMISSION_GRANTED.
        check(androidx.core.content.ContextCompat.checkSelfPermission(appContext, Manifest.permission.WRITE_CALENDAR) == 0)
        // Everything after the first colon must parse as a Long: "system:7" gives 7, while
        // "system:abc" throws NumberFormatException.
        val calendarId = calendarTarget.substringAfter(':').toLong()
        val provider = appContext.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI, arrayOf(
                CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                CalendarContract.Calendars.CALENDAR_COLOR,
                CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL
            ),
            "${CalendarContract.Calendars._ID} = ?", arrayOf(calendarId.toString()), null
        ) ?: error("Calendar unavailable")
        val (calendarName, calendarColor) = provider.use {
            // Column indexes follow the projection order: 0 name, 1 color, 2 access level. The
            // check fails when no row has this id or when access is below contributor, so
            // read-only calendars are rejected. use closes the cursor even when require throws.
            require(it.moveToFirst() && it.getInt(2) >= CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR)
            (it.getString(0).orEmpty()) to Color(it.getInt(1))
        }
        accountStore.refreshSession(tokenResolver)
        // All-day events are stored at UTC midnight; the end is exclusive
        val startMillis = if (allDay) start.toLocalDate().atStartOfDay()
            .toInstant(ZoneOffset.UTC).toEpochMilli() else validatedDraft.resolvedStartInstant.toEpochMilli()
        // For example, an all-day draft from day D to day D+1 gives DTSTART at D 00:00 UTC and an
        // end at D+2 00:00 UTC, so the last day is fully covered.
        val endMillis = if (allDay) end.toLocalDate().plusDays(1).atStartOfDay()
            .toInstant(ZoneOffset.UTC).toEpochMilli() else validatedDraft.resolvedEndInstant.toEpochMilli()
        val operations = arrayListOf(
            ContentProviderOperation.newInsert(CalendarContract.Events.CONTENT_URI)
                .withValue(@Suppress("DEPRECATION") CalendarContract.Events.CALENDAR_ID, calendarId)
                .withValue(CalendarContract.Events.TITLE, title.trim())
                .withValue(CalendarContract.Events.EVENT_LOCATION, location)
                .withValue(CalendarContract.Events.DESCRIPTION, remark)
                .withValue(CalendarContract.Events.DTSTART, startMillis)
                .withValue(CalendarContract.Events.ALL_DAY, if (allDay) 1 else 0)
                .withValue(CalendarContract.Events.HAS_ALARM, if (reminderMinutes >= 0) 1 else 0)
                .withValue(CalendarContract.Events.EVENT_TIMEZONE, if (allDay) "UTC" else timezone)
                .apply {
                    // Only a non-recurring event stores DTEND. Every other recurrence value leaves
                    // DTEND unset and stores RRULE and DURATION instead.
                    if (recurrence == "none") withValue(CalendarContract.Events.DTEND, endMillis)
                    else {
                        // The recurrence string is uppercased straight into FREQ, so "weekly"
                        // becomes FREQ=WEEKLY. Any value other than "none" is passed through
                        // without a check.
                        val frequency = recurrence.uppercase(Locale.ROOT)
                        var rrule = "FREQ=${frequency}"
                        if (recurrenceUntilDate != null) {
                            // All-day rules get a plain yyyyMMdd UNTIL. Timed rules use the last
                            // second of the until day in the event's zone, converted to UTC. For a
                            // zone at UTC+2 and until day D, that is D 23:59:59 local, written as
                            // D 21:59:59Z, so occurrences starting at any time that day are
                            // included.
                            val untilValue = if (allDay) recurrenceUntilDate.format(DateTimeFormatter.BASIC_ISO_DATE)
                            else recurrenceUntilDate.plusDays(1).atStartOfDay(ZoneId.of(timezone))
                                .toInstant().minusSeconds(1)
                                .let {
                                    DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'", Locale.ROOT)
                                        .withZone(ZoneOffset.UTC).format(it)
                                }
                            rrule += ";UNTIL=${untilValue}"
                        }
                        // All-day DURATION counts days inclusively: start and end on the same day
                        // give P1D, and a three-day span gives P3D. Timed DURATION is the span in
                        // seconds, so 90 minutes gives P5400S.
                        withValue(@Suppress("DEPRECATION") CalendarContract.Events.RRULE, rrule).withValue(
                            CalendarContract.Events.DURATION,
                            if (allDay) "P${ChronoUnit.DAYS.between(start.toLocalDate(), end.toLocalDate()) + 1}D"
                            else "P${(endMillis - startMillis) / 1000}S"
                        )
                    }
                }.build()
        )
        // A negative reminderMinutes means no reminder, which agrees with the HAS_ALARM flag set
        // above. Back reference 0 takes the event id from the first operation's result, so the
        // reminder attaches to the row inserted in this same batch.
        if (reminderMinutes >= 0) operations.add(
            ContentProviderOperation.newInsert(CalendarContract.Reminders.CONTENT_URI)
                .withValueBackReference(CalendarContract.Reminders.EVENT_ID, 0)
                .withValue(CalendarContract.Reminders.MINUTES, reminderMinutes)
                .withValue(@Suppress("DEPRECATION") CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
                .build()
        )
        // Only the first result, the event insert, is read. The last path segment of its URI is
        // the new event id, and a missing or non-numeric id ends in "Calendar insert failed".
        val createdUri = appContext.contentResolver.applyBatch(CalendarContract.AUTHORITY, operations)
            .first().uri
            ?.lastPathSegment?.toLongOrNull()
            ?.let {
                // allDayEndDate is the day after the draft's end date, matching the exclusive
                // endMillis. The other two paths send the draft's end date unchanged.
                CalendarEvent(
                    eventId = it, calendarColor = calendarColor.value.toLong(), calendarId = calendarId,
                    calendarName = calendarName, title = title.trim(),
                    start = startMillis,
                    end = endMillis,
                    allDay = allDay, location = location, description = remark,
                    isEditable = true,
                    allDayStartDate = if (allDay) start.toLocalDate().toString() else null,
                    allDayEndDate = if (allDay) end.toLocalDate().plusDays(1).toString() else null,
                    rawEventId = it.toString(), rawCalendarId = calendarId.toString(),
                    reminderMinutes = reminderMinutes, recurrenceFrequency = recurrence,
                    recurrenceUntilDate = recurrenceUntilDate?.toString(), timezone = timezone
                )
            }
            ?: error("Calendar insert failed")
        return CalendarEventResult(createdUri)
    }
    val apiHolder = ApiClientHolder2.getInstance(appContext)
    if (calendarTarget == "prirelia") {
        // One timestamp serves as both createTime and updateTime, so a new event starts with the
        // two equal.
        val nowInstant = System.currentTimeMillis()
        val event = UserCalendarEventInfo(
            eventId = validatedDraft.eventId, title = title.trim(), location = location,
            allDay = allDay,
            // 全天事件使用日期
            startDate = if (allDay) start.toLocalDate().toString() else null,
            endDate = if (allDay) end.toLocalDate().toString() else null,
            // 定时事件使用时间戳
            start = if (allDay) null else validatedDraft.resolvedStartInstant.toEpochMilli(),
            end = if (allDay) null else validatedDraft.resolvedEndInstant.toEpochMilli(),
            timezone = timezone, showInDailyCalendar = false,
            sourceType = 1, createTime = nowInstant, updateTime = nowInstant,
            remark = remark, reminderMinutes = reminderMinutes,
            // 仅在有重复设定时发送
            recurrenceRule = RecurrenceEventUtils.buildRRule(validatedDraft).takeIf { it.isNotEmpty() },
            // 发送 App 自定义提醒分钟数
            reminderValue = reminderMinutes,
            // 发送自定义提醒单位（"minute" 或null）
            reminderUnit = if (reminderMinutes >= 0) "minute" else null
        )
        // The event is sent as a one-element list together with refreshed client info.
        val response = apiHolder.configApi.updateEvent(
            EventListHolder(apiHolder.getUpdatedClientInfo(), listOf(event)), tokenResolver
        )
        accountStore.refreshSession(tokenResolver)
        // When the code is 12011, handleResponse is skipped and the result is still returned, with
        // its second argument set to true. Any other code goes through handleResponse, and its
        // return value is not used here.
        if (response.code != 12011) {
            handleResponse(response, CalendarEventUpdateResponse::class.java, tokenResolver)
        }
        // occurrenceKey is set only after the request has returned, so it is not part of what was
        // sent.
        event.occurrenceKey = validatedDraft.start.toLocalDate().toString()
        // The local event is coloured from the ring_battery_critical color resource, converted to
        // a Compose Color value.
        val localEvent = RecurrenceEventUtils.toLocalEvent(event, Color(appContext.getColor(R.color.ring_battery_critical)).value.toLong())
        return CalendarEventResult(localEvent, response.code == 12011)
    }
    // "google:abc" splits into provider "google" and calendar "abc". Without a colon, calId is
    // empty and pr is the whole string, so the require below fails.
    val pr = calendarTarget.substringBefore(':')
    val calId = calendarTarget.substringAfter(':', "")
    require(pr in setOf("google", "outlook") && !calId.isBlank())
    val accountList = requireNotNull(CalendarAccountsApi.list(appContext))
    // The first matching account that lists the calendar is used. A null needsReconnect counts as usable.
    val account = accountList.accounts.orEmpty().firstOrNull { it.provider == pr && it.needsReconnect != true && it.calendars.orEmpty().any { c -> c.id == calId } }
    // Fails both when the calendar is missing and when its writable flag is false or null.
    require(account?.calendars.orEmpty().any { it.id == calId && it.writable == true })
    val request = CalendarEventRequest(
        clientInfo = apiHolder.getUpdatedClientInfo(), provider = pr,
        calendarId = calId, title = validatedDraft.title.trim(),
        location = validatedDraft.location, remark = validatedDraft.remark,
        reminderMinutes = validatedDraft.reminderMinutes, allDay = validatedDraft.allDay,
        startDate = if (validatedDraft.allDay) validatedDraft.start.toLocalDate().toString() else null,
        endDate = if (validatedDraft.allDay) validatedDraft.end.toLocalDate().toString() else null,
        start = if (validatedDraft.allDay) null else validatedDraft.resolvedStartInstant
            .toEpochMilli(),
        end = if (validatedDraft.allDay) null else validatedDraft.resolvedEndInstant
            .toEpochMilli(),
        timezone = validatedDraft.timezone,
        recurrenceRule = RecurrenceEventUtils.buildRRule(validatedDraft).takeIf { it.isNotEmpty() }
    )
    val response = apiHolder.configApi.upsertCalendarEvent(request, tokenResolver)
    // Code 12015 is raised as a CalendarException carrying the code and description, before
    // handleResponse can see the response.
    if (response.code == 12015) throw CalendarException(response.code, response.desc)
    // The cast assumes handleResponse returns the requested class for this call.
    val parsedEvent = handleResponse(response, ExternalCalendarEventInfo::class.java, tokenResolver) as ExternalCalendarEventInfo
    val syncedEvent = withSyncStatus(tokenResolver, pr, parsedEvent)
    // A blank event id from the server is rejected before the event is patched and returned.
    require(!syncedEvent.eventId.isBlank())
    // Fill in whatever the server left out from the request
    syncedEvent.apply {
        this.source = pr
        this.calendarId = calId
        this.title = this.title ?: validatedDraft.title.trim()
        this.location = this.location ?: validatedDraft.location
        this.remark = this.remark ?: validatedDraft.remark
        this.allDay = this.allDay ?: validatedDraft.allDay
        // The request's dates and millis are null for the form not in use, so only the fields
        // matching allDay are filled from it.
        this.startDate = this.startDate ?: request.startDate
        this.endDate = this.endDate ?: request.endDate
        this.start = this.start ?: request.start
        this.end = this.end ?: request.end
        this.recurrenceRule = this.recurrenceRule ?: request.recurrenceRule
        // The calendar name is chosen by pickProviderDisplayName from the name the server sent and
        // the name the account lists for this calendar.
        this.calendarName = pickProviderDisplayName(
            pr, calId, this.calendarName,
            account?.calendars.orEmpty().find { it.id == calId }?.name
        )
    }
    // toRemoteEvent may return null, and that case becomes "Invalid calendar event response". The
    // onSurfaceVariant theme color and the full account list are passed along with the event.
    val externalEvent = RecurrenceEventUtils.toRemoteEvent(
        syncedEvent,
        Color(appContext.getColor(R.color.md_theme_onSurfaceVariant)).value.toLong(), null,
        accountList
    ) ?: error("Invalid calendar event response")
    return CalendarEventResult(externalEvent)
}
