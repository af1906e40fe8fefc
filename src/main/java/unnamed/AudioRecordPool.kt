/*
 * Lends out AudioRecord instances through a ResourcePool that runs on an IO supervisor scope and
 * timestamps with elapsedRealtime. Callers get a holder from acquire. The other methods read and
 * change the pool's tracker and pending entry inside pool.lock, so each check and the release it
 * triggers happen as one step.
 */
package unnamed

import android.media.AudioRecord
import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object AudioRecordPool {
    private val pool = ResourcePool<AudioRecord>(
        scope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
        factory = AudioRecordHelper,
        clock = SystemClock::elapsedRealtime
    )

    /**
     * Releases only when the current entry's text equals text. It clears current before release
     * runs, so no later lookup sees that entry.
     */
    fun releaseByText(text: String) {
        synchronized(pool.lock) {
            pool.tracker.current
                ?.takeIf { it.text == text }
                ?.also { pool.tracker.current = null }
                ?.token
                ?.let { pool.release(it) }
        }
    }

    fun markSuperseded(token: Long) {
        synchronized(pool.lock) {
            val now = pool.clock()
            // Only the first call for a token records the time, because supersededBy must still be
            // null. The queue is trimmed only when the pending entry has the same token, and the
            // trimmed flag stops a second trim.
            pool.tracker.findBegin(token)?.takeIf { it.supersededBy == null }?.let {
                it.supersededBy = now
                pool.pending?.takeIf { p -> p.token == token }?.queue?.let { q ->
                    if (!q.trimmed) {
                        q.trimmed = true
                        q.trimTo(q.capacity)
                    }
                }
            }
        }
    }

    fun discard(token: Long) {
        synchronized(pool.lock) {
            val begin = pool.tracker.findBegin(token)
            // Applies only to entries begun with null text. Unknown tokens and entries that have
            // text are left alone.
            if (begin == null || begin.text != null) return
            if (pool.tracker.current?.token == token) pool.tracker.current = null
            pool.release(token)
        }
    }

    suspend fun acquire(text: String?): AudioRecordHolder? {
        // A null from obtain becomes a null result rather than an empty holder.
        val acquired = pool.obtain(text) ?: return null
        return AudioRecordHolder(acquired.record, acquired.id)
    }
}
