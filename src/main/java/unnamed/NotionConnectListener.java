/*
 * Answers a connect request by running the activity's one-time injection step. The first call sets
 * the injected flag and asks for the component, and later calls do nothing.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.SettingsNotionConnectActivity;

public final class NotionConnectListener implements EventListener5 {
    public final SettingsNotionConnectActivity activity;

    public NotionConnectListener(SettingsNotionConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConnectRequested(ActivityEvent activityEvent) {
        BaseNotionConnectActivity base = this.activity;
        // One-time injection guard
        if (!base.injected) {
            // The flag is set before the component lookup, so a lookup that throws is not retried
            // on the next request.
            base.injected = true;
            ((NotionConnectInjector) base.component()).getClass();
        }
    }
}
