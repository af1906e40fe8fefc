package unnamed

import kotlinx.coroutines.CoroutineScope

// Wraps a suspending action so it can be started as a coroutine body
fun suspendBlockInvoker(block: suspend () -> Unit): suspend CoroutineScope.() -> Unit = {
    block()
}
