/*
 * Runnable that blocks on a future, then logs the start of a worker's task and completes a
 * Completer with the value of worker.e.d(), which is also stored in worker.q. Any Throwable from
 * the wait, the log or that call is passed to completer.j instead.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class WorkStarter implements Runnable {
    public final WorkerImpl worker;
    public final ListenableFuture future;
    public final Completer completer;

    public WorkStarter(WorkerImpl worker, Completer future, Completer completer) {
        this.worker = worker;
        this.future = future;
        this.completer = completer;
    }

    @Override
    public final void run() {
        Completer completer = this.completer;
        WorkerImpl worker = this.worker;

        try {
            // Nothing starts until the future finishes; a failed or cancelled future throws here
            // and goes to the catch.
            this.future.get();

            String str = WorkerImpl.TAG;

            Logger.c().a(str, "Starting work for " + worker.d.c);

            completer.k(worker.q = worker.e.d());
        } catch (Throwable e) {
            completer.j(e);
        }
    }
}
