/*
 * Job cancellation handler, run while the job is cancelling, that cancels the attached
 * continuation with the cause derived from the job.
 */
package unnamed

@Suppress("PrivatePropertyName", "FunctionName", "LocalVariableName")
internal class ContinuationCancelHandler(
    val continuation: CancellableContinuation3<*>,
) : JobCancellationNode() {
    override val onCancelling: Boolean
        get() = true

    override fun invoke(cause: Throwable?) {
        val cancellationCause = continuation.cancellationCause(job)
        if (continuation.valid()) {
            // A reusable continuation hands the cancellation to its dispatched delegate first.
            val delegate2 = continuation.delegate as DispatchedContinuation<*>
            val updater = DispatchedContinuation.h
            // Compare-and-set loop on the delegate's state. REUSABLE_CLAIMED is replaced with the
            // cause and the method returns without the cancel below. A Throwable already stored
            // also returns. Any other state is cleared to null before cancelling.
            while (true) {
                val state = updater.get(delegate2)
                if (state == REUSABLE_CLAIMED) {
                    if (updater.compareAndSet(delegate2, REUSABLE_CLAIMED, cancellationCause)) return
                    continue  // CAS fail -> retry
                }
                if (state is Throwable) return  // Ok, cancelled
                if (updater.compareAndSet(delegate2, state, null)) break  // Ok, cleared
            }
        }
        continuation.cancel(cancellationCause)
        if (!continuation.valid()) {
            continuation.detachChild()
        }
    }
}
