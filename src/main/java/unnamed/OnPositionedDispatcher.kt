package unnamed

import android.os.Trace

/**
 * Clears the owner's scheduled dispatch and runs its on-positioned dispatch inside a trace section.
 */
class OnPositionedDispatcher(private val owner: OnPositionedQueue) : () -> Unit {
    override fun invoke() {
        // Cleared before dispatching, so a dispatch scheduled during owner.dispatch() is kept.
        owner.scheduledDispatch = null
        Trace.beginSection("OnPositionedDispatch")
        try {
            owner.dispatch()
        } finally {
            Trace.endSection()
        }
    }
}
