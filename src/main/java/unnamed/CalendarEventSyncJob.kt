/*
 * Refreshes the repository's calendar state for the current user's session on the cache store's
 * dispatcher. It holds the repository mutex so that runs and other holders of that lock do not
 * interleave. Every outcome except cancellation ends with the trace finish call.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class CalendarEventSyncJob(private val repository: CalendarRepository) {
    suspend fun run() {
        withContext(CalendarCacheStore.dispatcher) {
            repository.mutex.withLock {
                try {
                    // With no session, state is cleared and the lock block exits early, but the
                    // finish call below still runs.
                    val session = ConfigManager.sessionForCurrentUser(ConfigManager.UserSessionManagerCompanion.forContext(repository.context))
                    if (session == null) {
                        repository.clearState()
                        return@withLock
                    }
                    // Order as written: the account is switched, then its sources are stored on
                    // the repository, then events are published.
                    repository.switchAccount(session)
                    repository.accountSources = CalendarCacheStore.loadSources(session, repository.context)
                    repository.publishEvents()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    repository.clearState()
                }
            }
            TraceEvents.finish(repository.context)
        }
    }
}
