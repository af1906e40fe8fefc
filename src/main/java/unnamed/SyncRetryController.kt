/*
 * A single coroutine, started at construction, runs syncs one at a time. check sets the pending
 * flag and signals through a conflated channel. The loop reads and clears that flag under lock,
 * then passes it to runSync as retryOnly. Each run fetches and applies results for the current
 * session target and stops whenever that target changes between steps. Failures are reported to
 * onError, and a delayed retry is scheduled with exponential backoff.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SyncRetryController(
    private val scope: CoroutineScope,
    private val repository: NoteSyncRepository,
    private val uploader: FavoriteSyncer,
    private val store: SessionGetter,
    private val clock: () -> Long,
    private val onError: (Throwable) -> Unit,
    private val onConflict: () -> Unit,
) {
    /**
     * Conflated, so signals sent during a running sync collapse into one further run.
     */
    private val signal = Channel<Unit>(Channel.CONFLATED)
    private val lock = Any()

    private var pending: Boolean = false
    private var lastTarget: ExpectedValue? = null
    private var lastSuccessTime: Long? = null
    private var retryCount: Int = 0
    private var retryJob: Job? = null
    private suspend fun runSync(retryOnly: Boolean) {
        val target = store() ?: return
        if (target != lastTarget) {
            lastTarget = target; lastSuccessTime = null; retryCount = 0; retryJob?.cancel(null)
        }

        try {
            val existingData = repository.refreshCount(target.id)
            if (store() != target) return
            if (existingData.isEmpty() && !retryOnly) {
                // empty syncs run at most once per 30 seconds
                val cur = lastSuccessTime;
                // With lastSuccessTime 10_000 and clock 35_000, only 25 s have passed, so this run
                // is skipped.
                if (cur != null && clock() - cur < 30_000L) return
            }

            val response = uploader.fetchFavorites(target, existingData)
            if (store() != target) return
            response.validateResults(existingData)
            val isCurrent = { store() == target }
            response.validateResults(existingData)
            withContext(repository.workContext) {
                repository.applyResults(target.id, existingData, response, isCurrent)
            }
            if (store() != target) return
            lastSuccessTime = clock(); retryCount = 0; retryJob?.cancel(null)
            if (response.results.isNotEmpty()) {
                val hasConflict = response.results.any {
                    val status = it.status
                    status == "invalid"
                            || status == "conflict"
                            || status == "gone"
                            || status == "ineligible"
                }
                if (hasConflict) onConflict()
            }
            check(false)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            if (store() != target) return
            // A failed retry-only run sets pending again, so the next signalled run is retry-only
            // as well.
            if (retryOnly) synchronized(lock) {
                pending = true
            }
            onError(error)
            // backoff: 2 s doubled per failure, capped at 5 minutes
            var retryCount = retryCount
            // The shift is capped at 8: at retryCount 7 the delay is 256 s, and at 8 or more the
            // 512 s value is clamped to 300 s.
            var safeShiftCount = retryCount
            if (safeShiftCount > 8) safeShiftCount = 8
            var capped = 2000L shl safeShiftCount
            if (capped > 300_000L) capped = 300_000L


            // Increments the field, not the local copy that shadows it above.
            this.retryCount++
            retryJob?.cancel(null)
            // Replaces any earlier timer, and signals only if the target is still the same after
            // the delay.
            retryJob = scope.launch {
                delay(capped)
                if (store() == target) check(false)
            }
        }
    }

    fun check(bool: Boolean) {
        synchronized(lock) {
            pending = pending || bool
        }
        signal.trySend(Unit)
    }
    init {
        scope.launch {
            for (unit in signal) {
                // Reads and clears pending in one locked step, so a concurrent check is seen
                // either by this run or by the next.
                val force = synchronized(lock) {
                    val value = pending
                    pending = false
                    value
                }
                runSync(force)
            }
        }
    }
}
