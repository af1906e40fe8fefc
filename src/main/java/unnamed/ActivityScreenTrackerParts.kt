package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver

// The screen tracker's pieces (the first commit lacks them; written from the calls of
// ActivityTracker, FirstDrawListener and ActivityScreenTracker's WorkTracker).

/** A resumed screen's window focus: each change is recorded on the screen's resume operation. */
class ResumeFocusListener(
    private val operation: IncidentDiagnostics.Operation,
    private val tracker: ActivityScreenTracker,
    private val activity: Activity,
) : ViewTreeObserver.OnWindowFocusChangeListener {
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        operation.recordEvent("window_focus_changed", mapOf("focused" to hasFocus))
    }
}

/**
 * Posted after a screen's first draw: takes its draw listener off the view tree, unless the screen
 * was untracked meanwhile (untrackActivity took it off then).
 */
class ActivityScreenTrackerFirstDraw(
    private val tracker: ActivityScreenTracker,
    private val view: View,
    private val listener: FirstDrawListener,
    private val screen: ActivityScreenTracker.Screen,
) : Runnable {
    override fun run() {
        if (screen.draw !== listener) return
        val observer = view.viewTreeObserver
        if (observer.isAlive) observer.removeOnDrawListener(listener)
        screen.draw = null
    }
}

/** At most [capacity] acquisitions in any minute of the clock the caller passes (ms). */
class RateBudget(private val capacity: Int) {
    private val taken = ArrayDeque<Long>()

    @Synchronized
    fun tryAcquire(now: Long): Boolean {
        while (taken.isNotEmpty() && now - taken.first() >= 60_000L) taken.removeFirst()
        if (taken.size >= capacity) return false
        taken.addLast(now)
        return true
    }
}

/** Entries by key, each with the sequence number it was stored under. */
class LruCache<K, V> {
    val map = LinkedHashMap<K, Entry<K, V>>()
    var sequence = 0L

    class Entry<K, V>(val key: K, val sequence: Long, val value: V)
}

/** What reads the state of the work a WorkTracker holds (IncidentWorkObserver's, which waits). */
interface WorkStateReader {
    suspend fun observe(tracker: ActivityScreenTracker.WorkTracker)
}
