/*
 * Keeps one coroutine per holder, launched on scope to run updateAction with the holder as
 * receiver. update reconciles the running jobs against a new holder list, and cancelAll stops and
 * forgets every job.
 */
package unnamed

import java.util.IdentityHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class RingHolderCollectors<H>(
    private val scope: RingAudioGestureProcessor,
    private val updateAction: suspend H.() -> Unit,
) {
    /**
     * Keyed by identity, so equal but distinct holders each get their own job.
     */
    private val jobs = IdentityHashMap<H, Job>()
    
    fun cancelAll() {
        jobs.values.forEach { it.cancel() }
        jobs.clear()
    }
    
    // Cancels jobs of holders that are gone and starts one for each new holder.
    fun update(holders: List<H>) {
        val currentHolders = IdentityHashMap<H, Unit>().apply {
            holders.forEach { put(it, Unit) }
        }
        jobs.keys.filter { !currentHolders.containsKey(it) }.forEach { holder ->
            jobs.remove(holder)?.cancel()
        }
        holders.forEach { holder ->
            if (!jobs.containsKey(holder)) {
                val job = scope.launch {
                    updateAction(holder)
                }
                jobs[holder] = job
            }
        }
    }
}
