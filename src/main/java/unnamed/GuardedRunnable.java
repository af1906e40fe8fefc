/*
 * Runnable wrapper that records the running thread in its executor's runningThread slot around a
 * task. Once the task ends, normally or by throwing, it clears the slot and calls finish.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class GuardedRunnable implements Runnable {
    public final ThreadConfinedExecutor executor;
    public final Runnable task;

    public GuardedRunnable(ThreadConfinedExecutor executor, Runnable runnable) {
        this.executor = executor;
        this.task = runnable;
    }

    @Override
    public final void run() {
        ThreadConfinedExecutor executor = this.executor;
        AtomicReference<Thread> atomicReference = executor.runningThread;
        Thread currentThread = Thread.currentThread();
        // getAndSet must return null, so the check fails if another run is still recorded on this
        // executor.
        Preconditions5.checkState(atomicReference.getAndSet(currentThread) == null);
        Runnable task = this.task;
        try {
            task.run();
        } catch (Throwable th) {
            // Cleanup failures are attached as suppressed, so the task's own throwable is the one
            // rethrown.
            try {
                atomicReference.set(null);
                executor.finish();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        atomicReference.set(null);
        executor.finish();
    }
}
