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
        this.channelDetailActivity = null;
    }

    public final com.lorleto.prirelia.common.ui.settings.SettingsChannelDetailActivity channelDetailActivity;

    /** A channel's detail page (SettingsChannelDetailActivityBase registers it): it has no injected fields. */
    public ContextAvailableInjector(com.lorleto.prirelia.common.ui.settings.SettingsChannelDetailActivity activity) {
        this.activity = null;
        this.mainActivity = null;
        this.channelDetailActivity = activity;
    }

    /** The main screen's (MainActivityBase registers it). */
    public ContextAvailableInjector(com.lorleto.prirelia.common.ui.main.MainActivity activity) {
        this.activity = null;
        this.mainActivity = activity;
        this.channelDetailActivity = null;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (channelDetailActivity != null) {
            channelDetailActivity.injected = true;
            return;
        }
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
