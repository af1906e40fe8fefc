/*
 * Cancels a task attached to an OnBackDispatcher: unless queued, the task is unregistered, and if
 * it is the active one, the dispatcher state is cleared, the saved or fetched callback (or else
 * the host owner) runs, and the status returns to Idle.
 */
package unnamed

abstract class DispatchedTask {

    var dispatcher: OnBackDispatcher? = null
    var queued: Boolean = false

    fun cancel() {
        val d = dispatcher
        if (d != null) {
            if (!queued) {
                d.removeCallback(this, null)
            }
            val state = d.state
            val host = d.host
            // If this task is the one currently running, finish it and reset the state
            if (this == state.activeTask && -1 == state.activeIndex) {
                // The saved callback wins, and getCallback(-1) is asked only when none is saved.
                val prevCb = state.callback ?: state.getCallback(-1)
                state.callback = null
                state.activeIndex = 0
                state.activeTask = null
                if (prevCb == null) {
                    host.callbacks.owner?.run()
                } else {
                    prevCb.handleOnBackPressed()
                }
                state.status.value = DispatchState.Idle
            }
            queued = false
        } else {
            Logger4.fail("This input is not added to any dispatcher.")
        }
    }

    open fun onChanged(isCleared: Boolean) {}
}
