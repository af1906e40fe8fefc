/*
 * Completes a Play services task when an operation reports back. A non-null exception fails the
 * task; otherwise the task succeeds with the stored FileBackedSource. When awaitLatch is set, a
 * new thread runs LatchReleaseTask with a one-count latch, and the callback blocks on that latch
 * before completing the task, whether or not the latch was released.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class TaskResultCallback implements ErrorCallback2 {
    public final TaskHost service;
    public final boolean awaitLatch;
    public final FileBackedSource result;
    public final TaskCompletionSource taskSource;

    public TaskResultCallback(TaskHost service, TaskCompletionSource taskSource, boolean awaitLatch, FileBackedSource result) {
        this.service = service;
        this.taskSource = taskSource;
        this.awaitLatch = awaitLatch;
        this.result = result;
    }

    @Override
    public final void onError(Exception exc) {
        // The try* methods leave a task that is already complete unchanged instead of throwing.
        if (exc != null) {
            this.taskSource.trySetException(exc);
            return;
        }
        if (this.awaitLatch) {
            CountDownLatch countDownLatch = new CountDownLatch(1);
            new Thread(new LatchReleaseTask(this.service, countDownLatch)).start();
            ExecutorService executor = ExecutorHolder.EXECUTOR;
            // Waits up to two seconds without giving up on interrupts, then restores the interrupt flag.
            boolean interrupted = false;
            try {
                long remainingNanos = 2000000000L;
                long deadline = System.nanoTime() + 2000000000L;
                while (true) {
                    try {
                        countDownLatch.await(remainingNanos, TimeUnit.NANOSECONDS);
                        break;
                    } catch (InterruptedException e) {
                        interrupted = true;
                        // After an interrupt, the wait resumes with only the time left before the
                        // deadline. Example: an interrupt at 1.5 seconds leaves 0.5 seconds, and a
                        // negative remainder makes await return at once.
                        remainingNanos = deadline - System.nanoTime();
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        // This is reached on a successful report whether the wait ended by release, by timeout or
        // with no wait at all.
        this.taskSource.trySetResult(this.result);
    }
}
