/*
 * Calls QueuedWork.waitToFinish through reflection inside a Sentry transaction, tagging whether it
 * returned or was skipped.
 */
package unnamed

import io.sentry.Sentry

object QueuedWorkDrain : () -> Unit {
    override fun invoke() {
        val span = Sentry.startTransaction("owned_queued_drain", "framework")
        try {
            // Hidden framework API, reached through reflection.
            val queuedWork = Class.forName("android.app.QueuedWork")
            val waitToFinish = queuedWork.getDeclaredMethod("waitToFinish")
            waitToFinish.isAccessible = true
            // The method is static, so the receiver is null.
            waitToFinish.invoke(null)
            span.setTag("outcome", "returned")
            span.finish()
        } catch (t: Throwable) {
            span.setTag("outcome", "skipped")
            span.setData("error_type", t.javaClass.simpleName)
            span.finish()
            DebugLog.logMessage("queued-work drain skipped: ${t.javaClass.simpleName}", "OnPrireLia")
        }
    }
}
