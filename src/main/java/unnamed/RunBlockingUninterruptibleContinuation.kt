/*
 * Runs a suspending block on the scope's ContextKeys element and blocks the calling thread until
 * the block finishes. Thread interrupts are swallowed, so the caller always waits for the block's
 * result or failure.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class RunBlockingUninterruptibleContinuation(
    private val block: suspend CoroutineScope.() -> Any?
) {
    fun run(scope: CoroutineScope): Any? {
        // Throws if the scope's context has no ContextKeys element.
        val context = scope.coroutineContext[ContextKeys]!!

        val completion = DismissHandlerFactory.create()
        // UNDISPATCHED runs the block at once on the calling thread, up to its first suspension.
        EmptyCoroutineScope.launch(context, start = CoroutineStart.UNDISPATCHED) {
            val result = try {
                block()
            } catch (throwable: Throwable) {
                completion.completeExceptionally(throwable)
                return@launch
            }
            completion.complete(result)
        }

        // An interrupt restarts the wait; the loop only exits by returning the awaited value or
        // once the completion is done.
        while (!completion.isCompleted) {
            try {
                return runBlocking(context) {
                    completion.await()
                }
            } catch (e: InterruptedException) {
                // interrupts are ignored; keep waiting for the block to finish
            }
        }

        return completion.getCompleted()
    }
}
