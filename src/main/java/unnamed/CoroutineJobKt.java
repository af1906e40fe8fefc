/*
 * Static helpers that look up the Job stored in a CoroutineContext under Job.Key.a, then cancel it
 * or its children, join it, check whether it is active, or attach completion handlers. When a
 * context has no Job, the cancel helpers and ensureActive do nothing and isContextActive returns
 * true, while getJob reports it through ErrorThrower2.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineJobKt {
    /**
     * Each call returns a fresh ChildrenCompletionCheck constructed with a null argument.
     */
    public static ChildrenCompletionCheck createJob() {
        return new ChildrenCompletionCheck(null);
    }

    /**
     * Cancels first, then joins. If join returns the COROUTINE_SUSPENDED marker, that marker is
     * passed back so the caller suspends; otherwise the result is replaced by Unit.
     */
    public static final Object cancelAndJoin(Job job, ContinuationImpl continuation) {
        job.cancel(null);
        Object join = job.join(continuation);
        if (join == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return join;
        }
        return Unit.INSTANCE;
    }

    public static final void cancelJob(CoroutineContext context, CancellationException cancellationException) {
        Job job = context.get(Job.Key.a);
        if (job != null) {
            job.cancel(cancellationException);
        }
    }

    public static void cancelChildren(CoroutineContext context) {
        Job job = context.get(Job.Key.a);
        if (job != null) {
            // Only the direct children from getChildren are cancelled, each with a null cause, and
            // the parent Job itself is not cancelled. A null sequence is skipped.
            ItemSequence<Job> children = job.getChildren();
            if (children != null) {
                for (Iterator<Job> iterator = children.iterator(); iterator.hasNext();) {
                    Job child = iterator.next();
                    child.cancel(null);
                }
            }
        }
    }

    public static final void ensureActive(CoroutineContext context) {
        Job job = context.get(Job.Key.a);
        // A Job that exists but is no longer active makes this throw its cancellation exception;
        // with no Job the check passes.
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
    }

    public static final boolean isContextActive(CoroutineContext context) {
        Job job = context.get(Job.Key.a);
        return job == null || job.isActive();
    }

    public static final Job getJob(CoroutineContext context) {
        Job job = context.get(Job.Key.a);
        if (job != null) {
            return job;
        }
        ErrorThrower2.throwWithMessage(context, "Current context doesn't contain Job in it: ");
        return null;
    }

    public static Disposable disposeOnCompletion(Job job, JobChildNode handler) {
        // A CancellableJob takes the handler directly, with the flag true. Any other Job gets the
        // handler's invoke method wrapped as a ThrowableHandlerReference, with
        // handler.isCancellable() as the first flag.
        if (job instanceof CancellableJob) {
            return ((CancellableJob) job).attachCompletionHandler(true, handler);
        }
        return job.invokeOnCompletion(handler.isCancellable(), true, new ThrowableHandlerReference(1, handler, JobChildNode.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0));
    }
}
