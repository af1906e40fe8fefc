package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import timber.log.Timber

class NoteSyncManager(
    val context: AccountProvider,
    val clock: JobScope,
    val counter: AtomicLong,
    val pendingIds: Set<String>,
    val fileUrlCount: AtomicInteger,
    val preferences: CoroutineSemaphore,
    val syncHelper: SyncHelper,
    val fileUrlRepository: ProfileRepository,
    val activeDownloads: AtomicInteger
) {

    val activeJobs = ConcurrentHashMap<FileEvent.EventType, Any?>()

    var initialized = false

    suspend fun pullNotes(noteIds: List<String?>, fullSync: Boolean) {
        pullNotesWithType(Saveable.PULL, noteIds, fullSync)
    }

    suspend fun pullNotesWithType(input: Saveable, noteIds: List<String?>, fullSync: Boolean) {
        Timber.k("sync")
        Timber.d("pullNotesV2, type: $input, noteIds: $noteIds")
        // distinct() keeps the first occurrence of each id, including null, so batch order follows
        // the input order.
        var deduped = noteIds.distinct()
        if (deduped.size != noteIds.size) {
            Timber.k("sync")
            Timber.h("pullNotesV2 input had duplicates: raw=${noteIds.size}, deduped=${deduped.size}")
        }
        // Batches hold at most 20 ids each, so 45 unique ids give batches of 20, 20 and 5.
        val batches: List<List<String?>> = deduped.chunked(20)
        val maxPermits: Int =
            SyncPermits.count(context)
        preferences.addPermits(maxPermits)
        val pullStart: Long = System.currentTimeMillis()
        // Counters are reset per pull so the perf lines report only this run.
        fileUrlCount.set(0)
        activeDownloads.set(0)
        val totalNotes: AtomicInteger = AtomicInteger(0)
        val batchCount: AtomicInteger = AtomicInteger(0)
        // Reset pipeline state for this pull
        clock.setValue(SyncState.INITIAL)
        for (eventType in listOf(
            FileEvent.EventType.BATCH_FETCH,
            FileEvent.EventType.NOTE_IMPORT,
            FileEvent.EventType.FILE_URL_RESOLVE
        )) {
            this.activeJobs.remove(eventType)
        }
        initialized = false
        // Progress starts at 0 of the deduplicated count, not the raw count.
        clock.updateState(
            null,
            SyncState(0, deduped.size, SyncStatus.METADATA)
        )
        val nextcloudClient: ApiClient =
            ApiClient.Companion.getInstance(context)
        val loginProfile: MsalClient? =
            ConfigManager.factory.getInstance(context).profile()
        // Without a login profile the uid is an empty string, not null.
        val localUid: String = loginProfile?.uid ?: ""
        try {
            ScopeFactory.runInScope(
                PullNotesV2Coroutine(
                    this,
                    batches,
                    batchCount,
                    totalNotes,
                    nextcloudClient,
                    input,
                    localUid,
                    null
                )
            )
            // Failures while flushing are ignored; only cancellation propagates
            try {
                flush()
            } catch (t: Throwable) {
                if (t is CancellationException) throw t
            }
        } catch (e: CancellationException) {
            // Cancellation skips the flush in this path and propagates unchanged.
            throw e
        } catch (e: Throwable) {
            // On failure, flush is still attempted, but the original error is rethrown afterwards;
            // a flush error other than cancellation never replaces it.
            try {
                flush()
            } catch (t: Throwable) {
                if (t is CancellationException) throw t
            }
            throw e
        } finally {
            // Perf logging runs after success, failure and cancellation alike; its own errors are
            // swallowed, so they never mask the pull's outcome.
            try {
                val elapsed: Long = System.currentTimeMillis() - pullStart
                Timber.k("NoteSyncManager.PERF")
                Timber.d("perf.sync.pull.metadata: elapsed=${elapsed}ms, total_notes=${totalNotes.get()}, batch_count=${batchCount.get()}, type=$input, fullSync=$fullSync")
                Timber.k("NoteSyncManager.PERF")
                Timber.d("perf.sync.pull.file_urls_count: ${fileUrlCount.get()}")
                Timber.k("NoteSyncManager.PERF")
                Timber.d("perf.sync.pull.db_writes: ${this.activeDownloads.get()}")
                fileUrlRepository.logPullPerformance()
            } catch (t: Throwable) {
                if (t is CancellationException) throw t
            }
        }
    }

}
