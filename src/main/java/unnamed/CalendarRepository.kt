package unnamed

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.provider.CalendarContract
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The calendar's events as the app shows them (the code also names it CalendarRepository):
 * the events of the phone's calendars in the range on display, read from the calendar provider and
 * published on [eventsFlow], each with a recording reminder scheduled by [reminderScheduler]. A
 * change in the provider refreshes the range again.
 */
class CalendarRepository(context: Context, private val reminderScheduler: CalendarReminderScheduler) {
    val context: Context = context.applicationContext
    val mutex = Mutex()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var refreshJob: Job? = null
    private var observer: SettingsObserver? = null

    /** Whether the phone's calendars are shown. */
    var enabled = true
    var deviceEvents: List<CalendarEvent> = emptyList()
    var deviceRange: kotlin.Pair<LocalDate, LocalDate>? = null

    private val _eventsFlow = MutableStateFlow<List<CalendarEvent>>(emptyList())
    val eventsFlow: StateFlow<List<CalendarEvent>> = _eventsFlow.asStateFlow()

    fun isDeviceEnabled(): Boolean = enabled

    /**
     * The app's own events and the phone's (these only with the calendar permission) whose title
     * holds [query] (any case), from a year back to a year on (the calendar search's call).
     */
    suspend fun searchTodos(query: String): List<CalendarEvent> {
        if (query.isBlank()) return emptyList()
        val (start, end) = LocalDate.now().let { it.minusYears(1) to it.plusYears(1) }
        val device = if (context.hasCalendarPermission()) queryDeviceEvents(start, end) else emptyList()
        return (loadAppEvents(start, end) + device).filter { it.title.contains(query.trim(), ignoreCase = true) }
    }

    /** Reads the month of [date] from the phone's calendars. */
    suspend fun reload(date: LocalDate) {
        refreshRange(date.withDayOfMonth(1), date.withDayOfMonth(date.lengthOfMonth()))
    }

    /** Reads the range on display again (this month when none is yet) for the screen. */
    suspend fun refreshWithActivity(activity: Activity) {
        val (start, end) = deviceRange ?: LocalDate.now().let { it.withDayOfMonth(1) to it.withDayOfMonth(it.lengthOfMonth()) }
        if (activity.hasCalendarPermission()) refreshRange(start, end) else clearAll()
    }

    /** Drops a running refresh and reads the range on display again. */
    fun restartRefresh() {
        refreshJob?.cancel()
        val range = deviceRange ?: return
        refreshJob = scope.launch { refreshRange(range.first, range.second) }
    }

    private suspend fun refreshRange(start: LocalDate, end: LocalDate) {
        mutex.withLock {
            if (!enabled || !context.hasCalendarPermission()) {
                unregisterObserver()
                resetState()
            } else {
                deviceEvents = queryDeviceEvents(start, end)
                deviceRange = start to end
                registerObserver()
            }
            deviceRange = start to end
            appEvents = loadAppEvents(start, end)
            publishEvents()
        }
    }

    private suspend fun loadAppEvents(start: LocalDate, end: LocalDate): List<CalendarEvent> {
        val config = ConfigManager.getInstance(context)
        return if (!config.isLogin) emptyList() else runCatching {
            CalendarRepository2(context).getColoredEvents(config.tokenResolver(), start, end)
        }.getOrDefault(emptyList())
    }

    /** The occurrences of the phone's events from the start of [start] to the end of [end]. */
    suspend fun queryDeviceEvents(start: LocalDate, end: LocalDate): List<CalendarEvent> = withContext(Dispatchers.IO) {
        val zone = ZoneId.systemDefault()
        val uri = CalendarContract.Instances.CONTENT_URI.buildUpon().also {
            ContentUris.appendId(it, start.atStartOfDay(zone).toInstant().toEpochMilli())
            ContentUris.appendId(it, end.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli())
        }.build()
        val projection = arrayOf(
            CalendarContract.Instances.EVENT_ID, CalendarContract.Instances.DISPLAY_COLOR,
            CalendarContract.Instances.CALENDAR_ID, CalendarContract.Instances.CALENDAR_DISPLAY_NAME,
            CalendarContract.Instances.TITLE, CalendarContract.Instances.BEGIN, CalendarContract.Instances.END,
            CalendarContract.Instances.ALL_DAY, CalendarContract.Instances.EVENT_LOCATION,
            CalendarContract.Instances.DESCRIPTION, CalendarContract.Instances.CALENDAR_ACCESS_LEVEL,
            CalendarContract.Instances.RRULE, CalendarContract.Instances.EVENT_TIMEZONE,
        )
        context.contentResolver.query(uri, projection, null, null, "${CalendarContract.Instances.BEGIN} ASC")?.use { c ->
            generateSequence { if (c.moveToNext()) c else null }.map {
                CalendarEvent(
                    eventId = it.getLong(0), calendarColor = it.getLong(1), calendarId = it.getLong(2),
                    calendarName = it.getString(3).orEmpty(), title = it.getString(4).orEmpty(),
                    start = it.getLong(5), end = it.getLong(6), allDay = it.getInt(7) != 0,
                    location = it.getString(8), description = it.getString(9),
                    isEditable = it.getInt(10) >= CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR,
                    recurrenceRule = it.getString(11), recurring = !it.getString(11).isNullOrBlank(),
                    timezone = it.getString(12),
                )
            }.toList()
        }.orEmpty()
    }

    /**
     * Saves a new event (or a changed one that has no stored series) to the calendar its draft
     * names: the app's own on the server, a phone calendar or a connected one
     * (CalendarRepository2.create); true once it is saved, and the range on display is read again.
     */
    suspend fun saveEvent(account: CachedTokenResolver, draft: CalendarEventDraft): Boolean {
        CalendarRepository2(context).create(draft, account)
        restartRefresh()
        return true
    }

    /** Saves an edit of one of the app's own stored events (its series, the occurrence, the scope); true once the server confirms it. */
    suspend fun applyLocalEdit(account: CachedTokenResolver, filter: RecurrenceFilter): Boolean {
        val result = CalendarEventUpdateContinuation(CalendarRepository2(context), account, filter).run()
        restartRefresh()
        return result != null
    }

    /**
     * Saves an edit of a connected Google or Outlook event (the occurrence resolved, the scope
     * picked, the provider's id of the event) through the service, as a new event is sent there;
     * the range on display is read again. Written from SaveEventCoroutine's call.
     */
    suspend fun updateExternalEvent(account: CachedTokenResolver, target: ResolvedRecurrence): Boolean {
        val apiHolder = ApiClientHolder2.getInstance(context)
        val draft = target.occurrence
        val provider = requireNotNull(target.event.source)
        val request = CalendarEventRequest(
            clientInfo = apiHolder.getUpdatedClientInfo(), provider = provider,
            calendarId = requireNotNull(target.event.calendarId), eventId = target.remoteId ?: target.event.eventId,
            title = draft.title.trim(), location = draft.location, remark = draft.remark,
            reminderMinutes = draft.reminderMinutes, allDay = draft.allDay,
            startDate = if (draft.allDay) draft.start.toLocalDate().toString() else null,
            endDate = if (draft.allDay) draft.end.toLocalDate().toString() else null,
            start = if (draft.allDay) null else draft.resolvedStartInstant.toEpochMilli(),
            end = if (draft.allDay) null else draft.resolvedEndInstant.toEpochMilli(),
            timezone = draft.timezone,
            recurrenceRule = RecurrenceEventUtils.buildRRule(draft).takeIf { it.isNotEmpty() },
            editScope = target.scope,
        )
        val response = apiHolder.configApi.upsertCalendarEvent(request, account)
        if (response.code == 12015) throw CalendarException(response.code, response.desc)
        val repository = CalendarRepository2(context)
        val updated = repository.handleResponse(response, ExternalCalendarEventInfo::class.java, account)
        if (updated != null) repository.withSyncStatus(account, provider, updated)
        restartRefresh()
        return updated != null
    }

    /** The app's own events of the range from the server, for the signed-in user; none when signed out or unreachable. */
    var appEvents: List<CalendarEvent> = emptyList()

    /** Shows the events read and schedules their recording reminders. */
    fun publishEvents() {
        val events = (deviceEvents + appEvents).sortedBy { it.start }
        _eventsFlow.value = events
        reminderScheduler.scheduleReminders(events)
    }

    fun resetState() {
        deviceEvents = emptyList()
        deviceRange = null
    }

    fun clearAll() {
        unregisterObserver()
        resetState()
        publishEvents()
    }

    fun registerObserver() {
        if (observer != null) return
        observer = SettingsObserver(this, Handler(Looper.getMainLooper())).also {
            context.contentResolver.registerContentObserver(CalendarContract.CONTENT_URI, true, it)
        }
    }

    fun unregisterObserver() {
        observer?.let(context.contentResolver::unregisterContentObserver)
        observer = null
    }
}

fun Context.hasCalendarPermission(): Boolean =
    checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
