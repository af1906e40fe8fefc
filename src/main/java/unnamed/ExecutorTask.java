/*
 * Wraps a Runnable as a TimedRunnable carrying a timestamp and a flag, so run only delegates and
 * toString labels the task.
 */
package unnamed;

public final class ExecutorTask extends TimedRunnable {
    public final Runnable runnable;

    public ExecutorTask(Runnable runnable, long timestampUs, boolean flag) {
        super(timestampUs, flag);
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        this.runnable.run();
    }

    @Override
    public final String toString() {
        // The flag prints as Blocking when true and Non-blocking when false.
        return "Task[" + this.runnable.getClass().getSimpleName() + '@' + DebugFormat.hexAddress(this.runnable) + ", " + this.timestampUs + ", " + (this.flag ? "Blocking" : "Non-blocking") + ']';
    }
}
