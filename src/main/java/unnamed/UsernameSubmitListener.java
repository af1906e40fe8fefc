/*
 * Activity event listener that runs the username activity's injection step once. It sets injected
 * before casting the activity's component to UsernameInjector, so later events skip the step while
 * the flag stays true.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.login.UsernameActivity;

public final class UsernameSubmitListener implements EventListener5 {
    public final UsernameActivity activity;

    public UsernameSubmitListener(UsernameActivity usernameActivity) {
        this.activity = usernameActivity;
    }

    @Override
    public final void onEvent(ActivityEvent it) {
        BaseUsernameActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((UsernameInjector) activity.component()).getClass();
        }
    }
}
