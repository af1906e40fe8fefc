/*
 * Runnable that completes a ConstraintTrackingWorker's result. While holding the worker's g, it
 * checks h: if h is true it passes a Retry result to i.set, and otherwise it hands the captured
 * future to i.setFuture.
 */
package unnamed;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

public final class WorkerCompletionRunnable implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final ListenableFuture future;

    public WorkerCompletionRunnable(ConstraintTrackingWorker constraintTrackingWorker, ListenableFuture listenableFuture) {
        this.worker = constraintTrackingWorker;
        this.future = listenableFuture;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ConstraintTrackingWorker constraintTrackingWorker = this.worker;
        // The check and the update happen under one lock, so h cannot change between them.
        synchronized (constraintTrackingWorker.g) {
            if (constraintTrackingWorker.h) {
                constraintTrackingWorker.i.set(new ListenableWorker.Result.Retry());
            } else {
                constraintTrackingWorker.i.setFuture(this.future);
            }
        }
    }
}
