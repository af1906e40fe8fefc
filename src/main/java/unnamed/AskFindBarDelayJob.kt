/*
 * Waits 100 ms, flushes the worker state and then calls the optional dismiss callback. If the
 * coroutine is cancelled during the delay, neither step runs.
 */
package unnamed

import kotlinx.coroutines.delay

// 查找栏协程：延迟 100ms 后 flush 查找栏状态，再回调 onDismiss
class AskFindBarDelayJob(private val findBarState: AutoSaveWorker, private val onDismiss: Callbacks?) {
    suspend fun run() {
        delay(100L)
        AutoSaveWorker.flush(findBarState)
        if (onDismiss != null) onDismiss!!.onDismiss()
    }
}
