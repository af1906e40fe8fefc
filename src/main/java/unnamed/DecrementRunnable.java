/*
 * Runnable that lowers the owning PendingCounter's pendingCount by one each time it runs.
 */
package unnamed;

public final class DecrementRunnable
implements Runnable {
    public final PendingCounter owner;

    public DecrementRunnable(PendingCounter counter) {
        this.owner = counter;
    }

    @Override
    public final void run() {
        PendingCounter counter = this.owner;
        counter.pendingCount--;
    }
}
