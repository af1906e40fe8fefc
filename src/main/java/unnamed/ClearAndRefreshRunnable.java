/*
 * Runnable that clears a controller's pending task and then refreshes it.
 */
package unnamed;

public final class ClearAndRefreshRunnable implements Runnable {
    public final RefreshController owner;

    public ClearAndRefreshRunnable(RefreshController controller) {
        this.owner = controller;
    }

    @Override
    public final void run() {
        RefreshController controller = this.owner;
        // Cleared before refresh runs, so during refresh the controller no longer records this
        // task as pending.
        controller.pendingTask = null;
        controller.refresh();
    }
}
