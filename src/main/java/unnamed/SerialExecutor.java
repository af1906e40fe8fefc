/*
 * Executes each runnable by posting it to the owner's service worker, after
 * ServiceChecks.checkInitialized has checked that worker.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    public final ExecutorOwner owner;

    public SerialExecutor(ExecutorOwner owner) {
        this.owner = owner;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        WorkerThread worker = this.owner.service.worker;
        ServiceChecks.checkInitialized(worker);
        worker.post(runnable);
    }
}
