/*
 * Reloads device calendar events and calendars for a date range while holding the repository
 * mutex, after switching to the given account or else the current session's account. With no
 * account the state is cleared. When the repository is disabled or calendar permission is missing,
 * the observer is removed, state is reset and events are published. Returns true after a
 * successful or cleared refresh, and false when loading fails so the earlier events are kept.
 */
package unnamed

import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock

internal suspend fun CalendarRepository.refreshSystemRange(
    start: LocalDate,
    end: LocalDate,
    account: AuthApiEditPhotoAcceptedResponse? = null
): Boolean {
    require(!end.isBefore(start))
    // Allows at most 731 days between the dates, and equal dates give 0, which passes.
    require(ChronoUnit.DAYS.between(start, end) <= 731) { "Calendar display range exceeds two years" }
    mutex.withLock {
        val resolvedAccount = account ?: UserSessionManager.getInstance(context).sessionForCurrentUser()
        if (resolvedAccount == null) {
            clearState()
            return true
        }

        switchAccount(resolvedAccount)
        refreshDeviceStatus(resolvedAccount)
        val eventLoader = context
        if (!enabled || !eventLoader.hasCalendarPermission()) {
            unregisterObserver()
            resetState()
            publishEvents()
            return true
        }

        try {
            val events = queryDeviceEvents(start, end)
            val ringtoneOptions = eventLoader.queryCalendarAccounts()
            // Checked after both queries and before any state is written, so a cancelled refresh
            // leaves the stored events and range untouched.
            coroutineContext.ensureActive()

            AccountStore(context).saveAccount(resolvedAccount)
            deviceEvents = events
            deviceRange = start to end
            // Locally created calendars (negative ids) are kept next to the device ones.
            val merged = ringtoneOptions + _calendars.value.filter { it.id < 0 }
            _calendars.value = merged.distinctBy { it.id }
            _visibleCalendarIds.value = loadVisibility(_calendars.value)
            registerObserver()
            publishEvents()
            return true
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: AccountSessionChangedException) {
            throw cause
        } catch (cause: Exception) {
            // Permission may have been revoked during the queries, and only then is state reset;
            // otherwise the previous events stay published.
            if (!context.hasCalendarPermission()) {
                unregisterObserver()
                resetState()
                publishEvents()
            }
            DebugLog.logMessage(
                "Calendar device range refresh failed; retaining previous events",
                "OnPrireLia"
            )
            return false
        }
    }
}
