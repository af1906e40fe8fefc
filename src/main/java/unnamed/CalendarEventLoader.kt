package unnamed

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.Dispatchers
import java.time.ZoneId
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

object CalendarEventLoader {
/**
 * Keys into the same Preferences that readCalendarSettings reads; the type key holds the name of a
 * CalendarType entry.
 */
val calendarTypeKey = stringPreferencesKey("calendar_type")
val calendarTodosKey = booleanPreferencesKey("calendar_todos")

fun readCalendarSettings(
    preferences: Preferences,
): CalendarSettings =
    CalendarSettings(
        type =
            CalendarType.entries.firstOrNull {
                it.name == preferences[calendarTypeKey]
            } ?: CalendarType.LANGUAGE,
        todosEnabled = preferences[calendarTodosKey] ?: true,
    )

internal suspend fun loadCalendarEvents(
    context: Context,
    dataSource: CalendarDataSource,
): CalendarDateRange {
    // One timestamp drives both the week window and nowMillis, so they always agree.
    val now = System.currentTimeMillis()
    val configManager = getPreferences(context)
    // No account id means no session: return an empty range with a null accountId, still reporting
    // calendar permission.
    val accountId =
        configManager.uid()
            ?: return CalendarDateRange(
                accountId = null,
                calendarPermissionGranted = context.hasCalendarPermission(),
                entries = emptyList(),
                nowMillis = now,
            )

    val zoneId = ZoneId.systemDefault()
    val weekStart = DateUtils.getWeekDates(now, zoneId).first()
    val weekStartMillis = DateUtils.toEpochMillis(weekStart, zoneId)
    val weekEndMillis = DateUtils.toEpochMillis(weekStart.plusDays(7), zoneId)
    val events =
        try {
            val queryRepository = dataSource.queryRepository
            // The repository query runs on the IO dispatcher, off the caller's thread.
            withContext(Dispatchers.IO) {
                getWidgetEventWithRecurrence(
                    queryRepository = queryRepository,
                    userId = accountId,
                    weekStart = weekStartMillis,
                    weekEnd = weekEndMillis,
                )
            }
        } catch (error: CancellationException) {
            // Cancellation is rethrown so it is never turned into the empty fallback below.
            throw error
        } catch (error: Exception) {
            // Only fall back to an empty result when the session can no longer be resolved
            runCatching {
                // If the account changed or the user logged out during the query, the error is
                // dropped and an empty range returned; otherwise the original error propagates.
                check(configManager.uid() == accountId && configManager.isLogin)
            }.onFailure {
                return CalendarDateRange(
                    accountId = null,
                    calendarPermissionGranted = context.hasCalendarPermission(),
                    entries = emptyList(),
                    nowMillis = now,
                )
            }
            throw error
        }

    // Key combines source and start, e.g. sourceKey "abc" starting at 1000 gives "abc:1000", so
    // recurring instances of one source get distinct keys.
    val eventEntries =
        events
            .map { event ->
                CalendarWidgetEntry(
                    key = "${event.sourceKey}:${event.start}",
                    title = event.title,
                    start = event.start,
                    end = event.end,
                    color = event.calendarColor.toArgbColor(),
                    allDay = event.allDay,
                    allDayUtc = event.allDayUtc,
                    todoId = null,
                    uid = accountId,
                    allDayStartDate = event.allDayStartDate,
                    allDayEndDate = event.allDayEndDate,
                    requiresCalendarPermission = event.isSystem,
                    sourceProvider = event.accountType.orEmpty(),
                )
            }

    val todos =
        dataSource.todoDao
            .updateTodoSyncState(
                accountId,
                weekStartMillis,
                weekEndMillis,
            ).filter { todo ->
                val dueDate = todo.date
                !accountId.isNullOrBlank() &&
                    accountId == todo.uid &&
                    todo.isVisible &&
                    !todo.isCompleted &&
                    dueDate != null &&
                    dueDate.time >= weekStartMillis &&
                    dueDate.time < weekEndMillis
            }

    val entries =
        eventEntries.plus(
            todos.map { todo ->
                val dueDate = todo.date!!
                CalendarWidgetEntry(
                    key = "todo:${todo.id}",
                    title = todo.content.takeUnless { content -> content.isNullOrBlank() } ?: todo.title,
                    start = dueDate.time,
                    end = dueDate.time,
                    color = 0xFFE4AC36.toInt(),
                    allDay = false,
                    allDayUtc = false,
                    todoId = todo.id,
                    uid = accountId,
                    allDayStartDate = null,
                    allDayEndDate = null,
                    requiresCalendarPermission = false,
                )
            },
        )

    // Second session check after both reads: if the user logged out or switched accounts while
    // loading, the loaded entries are discarded.
    runCatching {
        check(configManager.uid() == accountId && configManager.isLogin)
    }.onFailure {
        return CalendarDateRange(
            accountId = null,
            calendarPermissionGranted = context.hasCalendarPermission(),
            entries = emptyList(),
            nowMillis = now,
        )
    }

    return CalendarDateRange(
        accountId = accountId,
        calendarPermissionGranted = context.hasCalendarPermission(),
        entries = entries,
        nowMillis = now,
    )
}
}
