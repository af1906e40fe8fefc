/*
 * Runnable that refreshes the controller's bootstrap object and then updates it with the value
 * stored under Preferences.KEY.
 */
package unnamed;

public final class RefreshTask2 implements Runnable {
    public final RefreshHolder holder;

    public RefreshTask2(RefreshHolder refreshHolder) {
        holder = refreshHolder;
    }

    @Override
    public final void run() {
        RefreshController controller = holder.controller;
        RefreshController.refresh(controller.bootstrap);
        // The stored value must be a Long or null; anything else makes the cast throw.
        controller.bootstrap.update((Long) Preferences.KEY.get(null));
    }
}
