/*
 * Runs a block at once when the current thread's looper is the view handler's looper, and
 * otherwise posts the block to that handler.
 */
package unnamed

import android.os.Looper

private class MainThreadRunner(
    private val view: HostView,
) : (() -> Unit) -> Unit {
    override fun invoke(block: () -> Unit) {
        if (view.handler?.looper == Looper.myLooper()) {
            block()
        } else {
            view.handler?.post { block() }
        }
    }
}
