/*
 * Click action that either runs a supplied callback or opens the settings activity, depending on a
 * flag fixed at construction.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.settings.SettingsObsidianActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsLaunchAction implements Function0 {
    public final boolean $closeAfterLaunch;
    public final Function0 $onOpenSettings;
    public final Context $context;

    public SettingsLaunchAction(Function0 thunkCallback, Context context, boolean z) {
        this.$closeAfterLaunch = z;
        this.$onOpenSettings = thunkCallback;
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        // When $closeAfterLaunch is set, only the callback runs and no activity is started.
        // Otherwise ActivityLauncher starts SettingsObsidianActivity from the captured context.
        if (this.$closeAfterLaunch) {
            this.$onOpenSettings.invoke();
        } else {
            ActivityLauncher.start(this.$context, SettingsObsidianActivity.class);
        }
        return Unit.INSTANCE;
    }
}
