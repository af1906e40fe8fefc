package unnamed

import kotlinx.coroutines.CoroutineScope

// Waits for [child] to complete before resetting [next].
fun processTapGestureJob(child: Job, next: PressScope): suspend CoroutineScope.() -> Unit = {
    child.join()
    next.reset()
}
