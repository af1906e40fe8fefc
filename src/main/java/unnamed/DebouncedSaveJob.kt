/*
 * Schedules a delayed save for one note: after 3 seconds the save runs on the IO dispatcher,
 * serialized per note id by a mutex from the owner's shared map. Whether the job finishes, fails
 * or is cancelled during the delay, it then removes its own entry from the owner's job map.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class DebouncedSaveJob(
    private val scope: CoroutineScope,
    private val owner: NoteDebouncer,
    private val noteId: String,
) {
    fun schedule(message: SyncMessage.UpsertNote): Job {
        val n = noteId
        val m = message

        val newJob = scope.launch {
            try {
                delay(3_000)

                withContext(Dispatchers.IO) {
                    val mutex = owner.mutexes.getOrPut(n) { Mutex() }

                    mutex.withLock { owner.save(n, m) }
                }
            } finally {
                // Only drops the entry while it still points at this job.
                owner.jobs.remove(n, coroutineContext[Job])
            }
        }

        return newJob
    }
}
