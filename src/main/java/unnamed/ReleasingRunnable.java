/*
 * Runs the wrapped task and then calls release on the releaser. Release also happens when the task
 * throws, and the exception still propagates afterwards.
 */
package unnamed;

public final class ReleasingRunnable implements Runnable {
    public final Runnable task;
    public final Releaser releaser;
    
    public ReleasingRunnable(Runnable runnable, Releaser releaser) {
        this.task = runnable;
        this.releaser = releaser;
    }
    
    @Override
    public final void run() {
        Runnable runnable = task;
        Releaser callable = releaser;
        try {
            runnable.run();
        } finally {
            callable.release();
        }
    }
}
