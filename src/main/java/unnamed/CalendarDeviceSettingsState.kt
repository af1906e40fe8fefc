/*
 * Holds Compose-observable state for a calendar settings screen. It loads the calendar list and
 * visibility map from the repository, resolves the current user's session, and reads that
 * account's settings from a device settings source. refresh runs this load in the given scope and
 * cancels any earlier load. change runs a caller action and then reloads, and applyChange saves
 * settings only if the stored value still matches what the caller expects. A generation counter
 * rises on every such start, and while changing is true, refresh and change return at once.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import com.lorleto.prirelia.R

class CalendarDeviceSettingsState(
    context: Context,
    private val repository: CalendarRepository,
    private val scope: CoroutineScope
) {
    private val appContext = context.applicationContext
    private val deviceSource = CalendarSettingsRepository(appContext)
    var calendars by mutableStateOf<List<CalendarEntry>>(emptyList())
        private set
    var calendarMap by mutableStateOf<Map<String, Boolean>>(emptyMap())
        private set
    var settings by mutableStateOf(CalendarSettings2(true, true))
        private set
    var loaded by mutableStateOf(false)
        private set
    var initializing by mutableStateOf(true)
        private set
    var changing by mutableStateOf(false)
        private set
    /**
     * Read once at construction, then re-read at the start of every refresh.
     */
    var permissionGranted by mutableStateOf(CalendarPermissions.isGranted(appContext))
        private set
    var errorMessage by mutableStateOf<String?>(null)
        private set

    /**
     * The load in flight; refresh, change and applyChange cancel it before starting their own
     * work.
     */
    private var refreshJob: Job? = null
    /**
     * A refresh clears initializing only if no refresh, change or applyChange has bumped this
     * since that refresh started.
     */
    private var generation = 0L
    /**
     * Account found by the most recent refresh, or null if it found none; applyChange requires its
     * key to match.
     */
    private var calendarAccount: CachedTokenResolver? = null

    fun refresh() {
        // Skipped during a change; change itself calls refresh after clearing changing.
        if (changing) return
        refreshJob?.cancel()
        generation += 1
        val currentGeneration = generation
        refreshJob = scope.launch {
            errorMessage = null
            try {
                permissionGranted = CalendarPermissions.isGranted(appContext)
                val loadedCalendars = repository.loadAll()
                val loadedMap = repository.loadVisibility(loadedCalendars)
                // Throws if this load was cancelled while the repository calls ran, so a
                // superseded load never overwrites newer data.
                ensureActive()
                calendars = loadedCalendars
                calendarMap = loadedMap
                val account = UserSessionManager.sessionForCurrentUser(
                    UserSessionManager.getInstance(appContext)
                )
                calendarAccount = account
                // Cleared before reading settings so applyChange fails until this account's
                // settings arrive; with no account, loaded stays false and settings keep their old
                // value.
                loaded = false
                if (account == null) return@launch
                val loadedSettings = deviceSource.observeSettings(account).first()
                ensureActive()
                settings = loadedSettings
                loaded = true
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (e: Exception) {
                // If the job was cancelled, this throws CancellationException instead of showing
                // an error.
                ensureActive()
                errorMessage = appContext.getString(R.string.schedule_memory_actor_load_failed)
            } finally {
                // Example: refresh A takes generation 1, then refresh B takes 2 and cancels A; A's
                // finally sees 1 ≠ 2 and leaves initializing alone, and B clears it.
                if (currentGeneration == generation) {
                    initializing = false
                }
            }
        }
    }

    /**
     * Bumps generation and cancels any load, so a concurrent refresh cannot overwrite the result.
     * onDone runs only if the action succeeds and the job is still active. On failure an error is
     * shown and no reload happens.
     */
    fun change(onDone: () -> Unit, action: suspend () -> Unit) {
        if (changing) return
        generation += 1
        refreshJob?.cancel()
        changing = true
        errorMessage = null
        scope.launch {
            try {
                action()
                ensureActive()
                onDone()
                // Must be cleared before refresh, which otherwise returns immediately.
                changing = false
                refresh()
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (e: Exception) {
                ensureActive()
                errorMessage = appContext.getString(R.string.schedule_memory_actor_change_failed)
            } finally {
                changing = false
            }
        }
    }

    /**
     * Runs in the caller's coroutine and throws IllegalStateException on a change in progress,
     * unloaded settings, a different account key, or stored settings that differ from
     * expectedSettings. In each case nothing is saved and refresh is not called.
     */
    suspend fun applyChange(
        expectedAccount: CachedTokenResolver,
        expectedSettings: CalendarSettings2,
        nextSettings: CalendarSettings2
    ) {
        check(!changing && loaded)
        check(calendarAccount?.key == expectedAccount.key)
        generation += 1
        refreshJob?.cancel()
        changing = true
        try {
            val currentSettings = deviceSource.observeSettings(expectedAccount).first()
            check(currentSettings == expectedSettings)
            // Only the in-memory settings are updated after a successful save; a failed save
            // leaves them unchanged.
            deviceSource.saveCalendarFlags(expectedAccount, nextSettings.showEnabled, nextSettings.selected)
            settings = nextSettings
        } finally {
            changing = false
        }
    }
}
