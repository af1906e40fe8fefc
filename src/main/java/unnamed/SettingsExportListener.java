/*
 * Completes dependency injection for the settings export activity the first time a result arrives.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.SettingsExportOtherAppsActivity;

public final class SettingsExportListener implements EventListener5 {
    public final SettingsExportOtherAppsActivity activity;

    public SettingsExportListener(SettingsExportOtherAppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(ActivityEvent event) {
        SettingsExportOtherAppsActivity activity = this.activity;
        // The injected flag is set before the component is fetched, so later results skip this
        // block and injection runs at most once per activity.
        if (!activity.injected) {
            activity.injected = true;
            ((SettingsExportOtherAppsActivityInjector) activity.generatedComponent()).getClass();
        }
    }
}
