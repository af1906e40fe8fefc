/*
 * Runnable adapter that calls the captured executor's execute on whatever thread runs it.
 */
package unnamed;

public final class TaskRunnable implements Runnable {
    public final TaskExecutor3 taskExecutor;

    public TaskRunnable(TaskExecutor3 taskExecutor) {
        this.taskExecutor = taskExecutor;
    }

    @Override
    public final void run() {
        this.taskExecutor.execute();
    }
}
