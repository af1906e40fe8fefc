/*
 * Triggers a one-time injection of the stored activity when its first update event arrives.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.devices.SettingsHuaweiWatchActivity;

public final class WatchSettingsListener implements EventListener5 {
    public final SettingsHuaweiWatchActivity activity;

    public WatchSettingsListener(SettingsHuaweiWatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUpdate(ActivityEvent event) {
        InjectableWatchActivity activity = this.activity;
        // The injected flag makes this run once: the first event sets it and fetches the generated
        // component cast to WatchActivityInjector, and later events do nothing. The event argument
        // is never read.
        if (!activity.injected) {
            activity.injected = true;
            ((WatchActivityInjector) activity.generatedComponent()).getClass();
        }
    }
}
