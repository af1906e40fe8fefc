/*
 * Runs a suspending block as a job that is its own continuation. startCoroutine launches the block
 * according to the CoroutineStart mode. When the block ends, resumeWith passes its result to
 * makeCompletingOnce, and onCompletionResult splits a final state into the onCompleted or
 * onCancelled hooks for subclasses. Job exceptions are reported through handleCoroutineException
 * with this context.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart

public abstract class AbstractCoroutine<in T>(
    parentContext: CoroutineContext,
    active: Boolean
) : JobSupport(active), Continuation<T>, CoroutineScope {
    init {
        // Runs before context below is assigned, since initializers run in declaration order;
        // parentContext[Job] is null when the parent context holds no job.
        initParentJob(parentContext[Job])
    }
    /**
     * Adding this last replaces any parent element under the same key with this coroutine.
     */
    public final override val context: CoroutineContext = parentContext + this

    public final override val coroutineContext: CoroutineContext get() = context

    public final override fun cancellationExceptionMessage(): String = "${javaClass.simpleName} was cancelled"

    public final override fun handleJobException(exception: Throwable) {
        handleCoroutineException(context, exception)
    }

    public final override fun resumeWith(result: Result<T>) {
        val exception = result.exceptionOrNull()
        // A failure becomes CompletedExceptionally with handled false; a success value, which may
        // be null, is passed as is.
        val state = makeCompletingOnce(if (exception != null) CompletedExceptionally(exception, false) else result.getOrNull())
        // When makeCompletingOnce reports COMPLETING_WAITING, afterResume is not called here.
        if (state === COMPLETING_WAITING) return
        afterResume(state)
    }

    public final override fun onCompletionResult(result: Any?) {
        if (result is CompletedExceptionally)
            onCancelled(result.cause, result.handled)
        else
            onCompleted(result as T)
    }

    protected open fun onCompleted(value: T) {}

    protected open fun onCancelled(cause: Throwable, handled: Boolean) {}

    public fun <R> startCoroutine(start: CoroutineStart, receiver: R, block: suspend R.() -> T) {
        when (start) {
            CoroutineStart.DEFAULT -> try {
                // The block is intercepted, so its first step goes through the context's
                // dispatcher with the cancellable resume.
                block.createCoroutineUnintercepted(receiver, this).intercepted().resumeCancellableWith(Result.success(Unit))
            } catch (e: Throwable) {
                // A DispatchException is unwrapped to its cause; the coroutine then fails with
                // that cause, and the cause is rethrown to the caller.
                val cause = if (e is DispatchException) e.cause else e
                resumeWith(Result.failure(cause))
                throw cause
            }
            // The block is not started here.
            CoroutineStart.LAZY -> Unit
            CoroutineStart.ATOMIC -> block.createCoroutineUnintercepted(receiver, this).intercepted().resume(Unit)
            CoroutineStart.UNDISPATCHED -> {
                // Runs the block in the caller's thread until its first suspension.
                val value = try {
                    // Thread context is installed only for the run up to the first suspension and
                    // is restored in finally, even on a throw.
                    val oldValue = updateThreadContext(context, null)
                    try {
                        block.startCoroutineUninterceptedOrReturn(receiver, this)
                    } finally {
                        restoreThreadContext(context, oldValue)
                    }
                } catch (e: Throwable) {
                    // Unlike DEFAULT, a failure here completes the coroutine but is not rethrown.
                    resumeWith(Result.failure(if (e is DispatchException) e.cause else e))
                    return
                }
                // A block that finished without suspending completes at once with its value.
                if (value !== COROUTINE_SUSPENDED) resumeWith(Result.success(value as T))
            }
        }
    }
}
