package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withPermit

/**
 * @param sessionIds 要标记为已读的会话id
 */
suspend fun markSessionsRead(sessionIds: List<String>, repository: PushStatusCenterRepository) {
    // Returns only after every launched read ends; one failure cancels the rest and is rethrown.
    // Empty lists return at once.
    coroutineScope {
        sessionIds.forEach { sessionId ->
            // Each session is handled in its own coroutine, gated by the repository's semaphore.
            launch {
                repository.semaphore.withPermit {
                    repository.readSession(sessionId)
                }
            }
        }
    }
}
