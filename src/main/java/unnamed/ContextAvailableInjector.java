package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.lorleto.prirelia.common.ui.settings.SettingsNotificationActivity;

/**
 * Hilt's injection of an activity (what its Hilt base registers in its constructor): the first
 * time the activity has a context, its activity component fills its injected fields.
 */
public final class ContextAvailableInjector implements OnContextAvailableListener {
    public final SettingsNotificationActivity activity;

    public final com.lorleto.prirelia.common.ui.main.MainActivity mainActivity;

    public ContextAvailableInjector(SettingsNotificationActivity activity) {
        this.activity = activity;
        this.mainActivity = null;
    }

    /** The main screen's (MainActivityBase registers it). */
    public ContextAvailableInjector(com.lorleto.prirelia.common.ui.main.MainActivity activity) {
        this.activity = null;
        this.mainActivity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (mainActivity != null) {
            if (!mainActivity.injected) {
                mainActivity.injected = true;
                ((BaseInjector) mainActivity.generatedComponent()).injectMainActivity(mainActivity);
            }
            return;
        }
        SettingsNotificationActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((SettingsNotificationInjector) activity.generatedComponent()).injectSettingsNotificationActivity(activity);
        }
    }
}
