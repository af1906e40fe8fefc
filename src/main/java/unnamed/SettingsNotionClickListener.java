/*
 * ActivityEventListener that, on the first event it sees, marks the SettingsNotionActivity as
 * injected and fetches its generated component.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.SettingsNotionActivity;

public final class SettingsNotionClickListener implements ActivityEventListener {
    public final SettingsNotionActivity activity;

    public SettingsNotionClickListener(SettingsNotionActivity settingsNotionActivity) {
        this.activity = settingsNotionActivity;
    }

    @Override // unnamed.ActivityEventListener
    public final void onEvent(ActivityEvent activityEvent) {
        SettingsNotionActivityBase base = this.activity;
        // Resolves the injection component only the first time
        if (!base.injected) {
            // The flag is set before the component is fetched, and getClass on the cast component
            // throws if the component is null.
            base.injected = true;
            ((SettingsNotionComponent) base.generatedComponent()).getClass();
        }
    }
}
