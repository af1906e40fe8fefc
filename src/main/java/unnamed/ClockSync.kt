package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.mutableLongStateOf

class ClockSync(time: Long) {

    /**
     * Null until a pager is attached; advance does nothing while it is null.
     */
    var timer: PagerState? = null

    /** Time in milliseconds, starting at the value given on construction */
    val timeline = mutableLongStateOf(time)

    /**
     * Starts the timeline at the current wall-clock time.
     */
    constructor() : this(System.currentTimeMillis())

    /** Moves the pager [step] pages on from its current page, if a pager is attached. */
    suspend fun advance(step: Int) {
        val pager = timer
        if (pager != null) {
            pager.scrollToPage(pager.currentPage + step)
        }
    }
}
