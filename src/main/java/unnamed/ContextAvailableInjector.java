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

    public ContextAvailableInjector(SettingsNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        SettingsNotificationActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((SettingsNotificationInjector) activity.generatedComponent()).injectSettingsNotificationActivity(activity);
        }
    }
}
