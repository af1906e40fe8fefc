package unnamed

import androidx.compose.runtime.MutableState

/** Stamps a screen's last-update time, which its lists observe. */
object TimeStateUpdater {
    fun update(now: Long, state: MutableState<Long>) {
        state.value = now
    }
}
