/*
 * Activity-event listener that does a one-time step on the settings activity: the activity's H
 * flag is set on the first event, so later events do nothing.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.SettingsGeneralActivity;

public final class SettingsGeneralListener implements EventListener5 {
    public final SettingsGeneralActivity activity;

    public SettingsGeneralListener(SettingsGeneralActivity settingsGeneralActivity) {
        this.activity = settingsGeneralActivity;
    }

    @Override
    public final void a(ActivityEvent activityEvent) {
        BaseSettingsGeneralActivity baseActivity = this.activity;
        if (!baseActivity.H) {
            baseActivity.H = true;
            ((ActivityInjector) baseActivity.p()).getClass();
        }
    }
}
