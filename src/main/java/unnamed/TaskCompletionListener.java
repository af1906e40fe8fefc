/*
 * Forwards a finished task to the completion listener on the given executor. onResult wraps this
 * listener and the task in a ListenerDispatch and submits it, so the listener runs on the executor
 * rather than the caller's thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskCompletionListener<TResult> implements OnResultListener<TResult> {
  public final Object lock;
  public final TaskCompleteListener<TResult> task;
  public final Executor executor;

  public TaskCompletionListener(TaskExecutors.HandlerExecutor executor, TaskCompleteListener task) {
    this.task = task;
    this.executor = executor;
    this.lock = new Object();
  }

  @Override 
  public final void onResult(PendingTask task) {
    ListenerDispatch dispatch = new ListenerDispatch(this, task);
    executor.execute(dispatch);
  }
}
