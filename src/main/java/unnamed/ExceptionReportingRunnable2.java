/*
 * Runs the wrapped task and passes any Exception it throws to onTaskFailed on the handler's
 * this$0; Errors still propagate.
 */
package unnamed;

public final class ExceptionReportingRunnable2 implements Runnable {
    public final Runnable task;
    public final TaskExecutor.Worker handler;

    public ExceptionReportingRunnable2(Runnable task, TaskExecutor.Worker taskHandler) {
        this.task = task;
        this.handler = taskHandler;
    }

    @Override
    public final void run() {
        try {
            this.task.run();
        } catch (Exception ex) {
            this.handler.this$0.onTaskFailed(ex);
        }
    }
}
