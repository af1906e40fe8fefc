/*
 * Forwards each ON_RESUME event to the activity's static refreshNotificationState, together with
 * the Compose state captured at construction; every other lifecycle event is ignored.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.SettingsNotificationActivity;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

// 设置页面生命周期观察者：ON_RESUME 时刷新状态
public final class SettingsResumeObserver implements LifecycleEventObserver {
    /**
     * Held strongly for as long as this observer stays registered.
     */
    public final SettingsNotificationActivity activity;
    /**
     * State handed to the refresh call so that Compose recomposes with the new values.
     */
    public final MutableState settings;

    public SettingsResumeObserver(SettingsNotificationActivity settingsNotificationActivity, MutableState mutableState) {
        this.activity = settingsNotificationActivity;
        this.settings = mutableState;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // Runs on every resume, including the first one after the activity is created.
            SettingsNotificationActivity.refreshNotificationState(this.activity, this.settings);
        }
    }
}
