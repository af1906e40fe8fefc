/*
 * A future whose value comes from a single task: either a Callable run on the thread that executes
 * the task, or a callable that yields another ListenableFuture. runTask hands the current task to
 * that task's executor, and interruptTask interrupts it. The task finishes through onSuccess or
 * onFailure. Both clear currentTask, then complete this future with the value, the chained future
 * or the failure.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import com.google.common.collect.ImmutableCollection;

public final class ExecutorFuture<V> extends AggregateFutureBase<Object, V> {
    /**
     * Cleared once the task reports a result or a failure, and when the output future is done.
     * After that there is nothing left to run or interrupt.
     */
    public ExecutorTask<?> currentTask;

    public ExecutorFuture(ImmutableCollection collection, boolean z) {
        super(collection, z);
    }

    @Override
    public final void afterDone(AggregateFutureBase.ReleaseReason reason) {
        // The input futures are dropped on every release. The task is dropped only when the
        // release happens because this future itself finished.
        this.futures = null;
        if (reason == AggregateFutureBase.ReleaseReason.OUTPUT_FUTURE_DONE) {
            this.currentTask = null;
        }
    }

    @Override
    public final void interruptTask() {
        InterruptibleTaskBase<?> task = this.currentTask;
        if (task != null) {
            task.interrupt();
        }
    }

    @Override
    public final void runTask() {
        ExecutorTask<?> executorTask = this.currentTask;
        if (executorTask != null) {
            try {
                executorTask.executor.execute(executorTask);
            } catch (RejectedExecutionException e) {
                // If the executor refuses the task, the rejection becomes this future's failure
                // instead of propagating to the caller.
                setException(e);
            }
        }
    }

    public abstract class ExecutorTask<T> extends InterruptibleTaskBase<T> {
        public final Executor executor;

        public ExecutorTask(Executor executor) {
            executor.getClass();
            this.executor = executor;
        }

        public abstract void handleResult(T t);

        @Override
        public final void onFailure(Throwable th) {
            ExecutorFuture.this.currentTask = null;
            // An ExecutionException is unwrapped, so the future fails with its cause. A cancelled
            // task cancels this future without interrupting. Any other throwable becomes the
            // failure as it is.
            if (th instanceof ExecutionException) {
                ExecutorFuture.this.setException(((ExecutionException) th).getCause());
            } else if (th instanceof CancellationException) {
                ExecutorFuture.this.cancel(false);
            } else {
                ExecutorFuture.this.setException(th);
            }
        }

        @Override
        public final void onSuccess(T t) {
            // currentTask is cleared before the result is handled, so interruptTask can no longer
            // reach a finished task.
            ExecutorFuture.this.currentTask = null;
            handleResult(t);
        }

        @Override
        public final boolean isDone() {
            return ExecutorFuture.this.isDone();
        }
    }

    public final class CallableTask extends ExecutorTask<V> {
        public final Callable<V> callable;

        public CallableTask(Callable<V> callable) {
            // A plain callable runs on the same thread that executes the task, so there is no
            // handoff to another executor.
            super(SameThreadExecutor.INSTANCE);
            this.callable = callable;
        }

        @Override
        public final String describe() {
            return this.callable.toString();
        }

        @Override
        public final V compute() throws Exception {
            return this.callable.call();
        }

        @Override
        public final void handleResult(V v) {
            ExecutorFuture.this.set(v);
        }
    }

    public final class ListenableFutureTask extends ExecutorTask<ListenableFuture<V>> {
        public final FutureCallable callable;

        public ListenableFutureTask(FutureCallable futureCallable, Executor executor) {
            super(executor);
            this.callable = futureCallable;
        }

        @Override
        public final String describe() {
            return this.callable.toString();
        }

        @Override
        public final Object compute() throws Exception {
            return this.callable.call();
        }

        @Override
        public final void handleResult(ListenableFuture<V> future) {
            // The result is another future; this future takes on that future's eventual outcome
            // rather than holding it as a value.
            ExecutorFuture.this.setFuture(future);
        }
    }
}
