/*
 * Runs the block to completion on the current thread inside a transaction context. It then resumes
 * the waiting continuation with the result, or cancels it with the failure.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import androidx.room.RoomDatabase

/**
 * 在调用方上下文中阻塞执行事务块，并把结果交给挂起的调用方
 */
class TransactionRunnable<R>(
    private val continuation: CancellableContinuation<R>,
    val database: RoomDatabase,
    private val block: suspend CoroutineScope.() -> R
) : Runnable {

    override fun run() {
        try {
            // Removing the caller's dispatcher lets runBlocking install its own event loop on this
            // thread.
            runBlocking(continuation.context.minusKey(ContinuationInterceptor)) {
                val dispatcher = coroutineContext[ContinuationInterceptor]!!
                val transactionContext = dispatcher + TransactionElement(dispatcher)
                // Also binds the transaction context to the database's thread-local while the
                // block runs.
                val context = transactionContext + database.transactionContextLocal.asContextElement(transactionContext)
                val result = withContext(context, block)
                continuation.resumeWith(Result.success(result))
            }
        } catch (e: Throwable) {
            continuation.cancel(e)
        }
    }
}
