/*
 * Submits an update with a new UpdatePayload for owner's current key, then flushes owner's
 * scheduler; the flush follows the submit.
 */
package unnamed;

public final class RefreshRunnable implements Runnable {
    public final UpdateTarget owner;

    public RefreshRunnable(UpdateTarget target) {
        this.owner = target;
    }

    @Override
    public final void run() {
        UpdateTarget target = this.owner;
        target.submitUpdate(target.currentKey(), 1028, new UpdatePayload());
        target.scheduler.flush();
    }
}
