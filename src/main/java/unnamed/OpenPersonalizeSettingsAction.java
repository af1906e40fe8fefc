/*
 * Zero-argument callback that opens the personalization settings screen from the captured
 * scheduled task detail activity, then returns Unit.
 */
package unnamed;

import android.content.Intent;

import com.lorleto.prirelia.common.ui.ask.ScheduledTaskDetailActivity;
import com.lorleto.prirelia.common.ui.settings.SettingsPersonalizeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenPersonalizeSettingsAction implements Function0 {
    public final ScheduledTaskDetailActivity activity;

    public OpenPersonalizeSettingsAction(ScheduledTaskDetailActivity scheduledTaskDetailActivity) {
        this.activity = scheduledTaskDetailActivity;
    }

    @Override
    public final Object invoke() {
        ScheduledTaskDetailActivity scheduledTaskDetailActivity = this.activity;
        int i = ScheduledTaskDetailActivity.DEFAULT_INDEX;
        // The activity is both the Context for the explicit Intent and the caller of
        // startActivity, so the settings screen is launched from it with no extra flags.
        scheduledTaskDetailActivity.startActivity(new Intent(scheduledTaskDetailActivity, SettingsPersonalizeActivity.class));
        return Unit.INSTANCE;
    }
}
