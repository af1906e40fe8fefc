/*
 * Injection point that supplies dependencies to a SettingsNotificationActivity.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.SettingsNotificationActivity;

public interface SettingsNotificationInjector {
    void injectSettingsNotificationActivity(SettingsNotificationActivity settingsNotificationActivity);
}
