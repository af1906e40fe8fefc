/*
 * Queues a log record task on the given executor rather than logging inline.
 */
package unnamed

import java.util.concurrent.Executor
import java.util.logging.Level
import kotlin.jvm.internal.Ref

fun logAsync(level: Level, executor: Executor, thrown: Exception, message: String, vararg params: Any?) {

    val task = LogRecordRunnable(level, thrown, message, params)
    // Captured on the calling thread, before the executor runs anything.
    val ctx = LogConfig.current()
    val restoreRef = Ref.ObjectRef<LogScope>()
    executor.execute(
        ContextPropagatingRunnable(restoreRef, ctx, task)
    )
}
