/*
 * On the first event, sets the activity's injected flag and casts its component() to
 * ActivityInjector, which throws ClassCastException if it is not one; because the flag is set
 * first, later events do nothing.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.AboutComposeActivity;

public final class AboutActivityListener implements EventListener5 {
    public final AboutComposeActivity activity;

    public AboutActivityListener(AboutComposeActivity aboutComposeActivity) {
        this.activity = aboutComposeActivity;
    }

    @Override
    public final void a(ActivityEvent activityEvent) {
        AboutComposeActivityBase activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((ActivityInjector) activity.component()).getClass();
        }
    }
}
