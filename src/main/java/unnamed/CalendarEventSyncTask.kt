/*
 * Re-syncs calendar state whenever the data store emits, and collectLatest cancels an unfinished
 * pass when newer data arrives. Under the repository mutex each pass resolves the current user's
 * session, switches account, refreshes device status, reloads visibility from the display state,
 * then publishes events. A missing session or any failure clears state instead.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.sync.withLock

class CalendarEventSyncTask(
    private val repository: CalendarRepository
) {
    suspend fun run() {
        repository.context.getDataStore().data.collectLatest {
            // The short pause lets bursts of data store emissions coalesce, since a newer value
            // cancels this block before it locks.
            delay(50L)
            repository.mutex.withLock {
                try {
                    val session = ConfigManager.sessionForCurrentUser(
                        ConfigManager.factory.forContext(repository.context)
                    )
                    if (session == null) {
                        repository.clearState()
                        return@withLock
                    }

                    repository.switchAccount(session)
                    repository.refreshDeviceStatus(session)
                    repository.visibilityState.value = repository.loadVisibility(
                        repository.displayState.value
                    )
                    repository.publishEvents()
                } catch (exception: CancellationException) {
                    throw exception
                } catch (exception: Exception) {
                    repository.clearState()
                }
            }
        }
    }
}
