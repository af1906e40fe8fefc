package unnamed

import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Returns the results of every task the batches queued, in queue order. Batches run in groups of
 * four, and each group must finish before the next one starts.
 */
suspend fun CoroutineScope.pullNotesV2Coroutine(syncContext: NoteSyncManager, batches: List<List<String?>>, completedCount: AtomicInteger, failedCount: AtomicInteger, sink: ApiClientHolder2, type: Saveable, accountId: String): List<Any> {
    // Synchronized because batches running in parallel all append to this list.
    val allTasks = Collections.synchronizedList(mutableListOf<Deferred<Any>>())
    val fileUrlRepository = syncContext.fileUrlRepository
    // Only reset the statistics when no run has started yet
    synchronized(fileUrlRepository) {
        // Zero means no start time is set; otherwise counts from the earlier run keep
        // accumulating.
        if (fileUrlRepository.lastSyncStartMillis == 0L) {
            fileUrlRepository.lastSyncStartMillis = System.currentTimeMillis()
            fileUrlRepository.fileCount.set(0)
            fileUrlRepository.totalBytes.set(0L)
            fileUrlRepository.failedCount.set(0)
        }
    }

    // Up to four batches are pulled at the same time
    batches.chunked(4).forEach { concurrentBatches ->
        concurrentBatches.map { concurrentBatch ->
            async(Dispatchers.IO) { pullNotesBatchCoroutine(completedCount, failedCount, concurrentBatch, sink, syncContext, type, accountId, allTasks) }
        }.awaitAll()
    }
    // Wait for the tasks the batches queued up
    return allTasks.toList().awaitAll()
}
