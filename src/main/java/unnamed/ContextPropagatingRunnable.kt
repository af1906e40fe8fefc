/*
 * Runs a wrapped block with a given log scope installed. It restores the previous scope
 * afterwards, even when the block throws, and records any throwable before rethrowing it.
 */
package unnamed

import kotlin.jvm.internal.Ref

private class ContextPropagatingRunnable(
    val contextRef: Ref.ObjectRef<*>,
    private val context: LogScope,
    private val block: LogRecordRunnable
) : Runnable {
    override fun run() {
        val old = contextRef.element
        // contextRef must be empty. A non-null element throws before any scope is swapped.
        if (old != null) throw NullPointerException()
        val oldContext = LogFactory.currentHolder()
        // swapScope returns the scope it replaced, and the finally block passes that scope back to
        // restore it.
        val oldScope = LogFactory.swapScope(oldContext, context)
        try {
            block.run()
        } catch (t: Throwable) {
            ExceptionTraceRecorder.recordThrowable(t)
            throw t
        } finally {
            LogFactory.swapScope(oldContext, oldScope)
        }
    }

    override fun toString(): String {
        return "propagating=[${block}]"
    }
}
