/*
 * Logs completion, then calls onFinished only if the shared completed flag has not been set.
 */
package unnamed

import kotlin.jvm.internal.Ref

class CompletionCallback(
    private val completed: Ref.BooleanRef,
    private val onFinished: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        Logger2.logMessage("createEventSource onComplete -> ", "OnPrireLia")
        if (!completed.element) {
            onFinished()
        }
    }
}
