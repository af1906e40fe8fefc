/*
 * Runnable that calls execute on the pending task; the slot argument is accepted but not kept.
 */
package unnamed;

public final class PendingTaskRunnable implements Runnable {
    public final PendingTask target;

    public PendingTaskRunnable(TaskScheduler.Slot slot, PendingTask target) {
        this.target = target;
    }

    @Override
    public final void run() {
        this.target.execute();
    }
}
