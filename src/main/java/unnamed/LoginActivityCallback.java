/*
 * One-shot listener that marks the login activity as injected on the first event and does nothing
 * on later events.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.login.LoginActivity;

public final class LoginActivityCallback implements EventListener5 {
    public final LoginActivity activity;

    public LoginActivityCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // unnamed.EventListener5
    public final void a(ActivityEvent event) {
        LoginActivityBase activity = this.activity;
        if (activity.injected) {
            return;
        }
        // The flag is set before the component is fetched, and the getClass call throws
        // NullPointerException if component() returns null.
        activity.injected = true;
        ((LoginActivityInjector) activity.component()).getClass();
    }
}
