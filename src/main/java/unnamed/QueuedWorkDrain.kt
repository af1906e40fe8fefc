package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
import java.util.Map

/**
 * Runs the hidden framework QueuedWork.waitToFinish and records the outcome on a trace span.
 */
object QueuedWorkDrain : FunctionReferenceImpl(0, QueuedWorkHost::class.java, "drainQueuedWork", "drainQueuedWork()V", 1), Thunk {
    override fun invoke(): Any {
        TraceLog.enabled
        val attributes = Map.a
        val span = TraceLog.startSpan("framework", "owned_queued_drain", attributes)
        span.begin("owned_queued_drain")
        try {
            // Hidden framework API, reached through reflection.
            val queuedWork = Class.forName("android.app.QueuedWork")
            val waitToFinish = queuedWork.getDeclaredMethod("waitToFinish")
            waitToFinish.isAccessible = true
            // The method is static, so the receiver is null.
            waitToFinish.invoke(null)
            span.finish("returned", attributes)
        } catch (t: Throwable) {
            // Any failure, including a missing class or method or denied access, is logged and
            // swallowed, so this call never throws.
            span.finish("skipped", mapOf("error_type" to t.javaClass.simpleName))
            AppLog.logMessage("queued-work drain skipped: ${t.javaClass.simpleName}", "OnPrireLia")
        }
        return Unit
    }
}
