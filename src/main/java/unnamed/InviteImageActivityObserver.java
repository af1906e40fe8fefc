/*
 * On the first activity event, marks the invite image activity initialized and fetches its
 * component as an InviteImageInjector.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.invite.InviteImageActivity;

public final class InviteImageActivityObserver implements EventListener5 {
    public final InviteImageActivity activity;

    public InviteImageActivityObserver(InviteImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(ActivityEvent event) {
        // Runs the one-time setup only on the first event
        if (!activity.initialized) {
            // The flag is set before the component lookup, so a cast that fails still leaves the
            // activity marked initialized and the setup is not repeated.
            activity.initialized = true;
            InviteImageInjector injector = (InviteImageInjector) activity.component();
        }
    }
}
