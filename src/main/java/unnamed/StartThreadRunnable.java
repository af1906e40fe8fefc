/*
 * Runnable that starts its owner's worker thread; running it twice throws
 * IllegalThreadStateException.
 */
package unnamed;

public final class StartThreadRunnable implements Runnable {
    public final TaskExecutor3 owner;

    public StartThreadRunnable(TaskExecutor3 taskExecutor3) {
        this.owner = taskExecutor3;
    }

    @Override
    public final void run() {
        this.owner.workerThread.start();
    }
}
