/*
 * Runnable that follows the owner to its client's handler and that handler's host scheduler,
 * passes the scheduler to Components.ensureReady, then posts the handler's deferred work to it.
 */
package unnamed;

public final class PostCallbackRunnable implements Runnable {
    public final ConnectionOwner next;

    public PostCallbackRunnable(ConnectionOwner owner) {
        this.next = owner;
    }

    @Override
    public final void run() {
        ServiceHandler task = this.next.client.handler;
        WorkerScheduler scheduler = task.host.scheduler;
        Components.ensureReady(scheduler);
        scheduler.post(() -> task.runDeferred());
    }
}
