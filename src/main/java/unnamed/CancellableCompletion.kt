/*
 * Completion callback that records in the shared flag whether the failure was a cancellation. It
 * dismisses the owner with null, then forwards the code and throwable to the request's failure
 * callback, if one is set.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

internal class CancellableCompletion(
    private val cancelled: Ref.BooleanRef,
    private val owner: DismissHandler,
    private val request: WearableVoiceAskAiRequest
) : Function2<Int?, Throwable?, Unit> {
    override operator fun invoke(code: Int?, t: Throwable?) {
        cancelled.element = t is CancellationException
        owner.dismiss(null)
        request.onFailure?.invoke(code, t)
    }
}
