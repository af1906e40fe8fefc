/*
 * Runnable that sets its owner's pending flag before calling flush, so the flush runs with the
 * flag already set.
 */
package unnamed;

public final class OwnerRunnable implements Runnable {
    public final OwnerState owner;

    public OwnerRunnable(OwnerState ownerState) {
        this.owner = ownerState;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.pending = true;
        this.owner.flush();
    }
}
