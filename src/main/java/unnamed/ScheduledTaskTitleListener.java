/*
 * Receives a title string and has the captured ScheduledTaskDetailActivity start a
 * ScheduledTaskLauncher built from that activity and the title.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.ScheduledTaskDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScheduledTaskTitleListener implements Function1 {
    public final ScheduledTaskDetailActivity $activity;

    public ScheduledTaskTitleListener(ScheduledTaskDetailActivity activity) {
        this.$activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        // The value must be a String or null; any other type throws ClassCastException.
        String title = (String) value;
        int requestId = ScheduledTaskDetailActivity.REQUEST_ID;
        ScheduledTaskDetailActivity activity = this.$activity;
        activity.startTask(new ScheduledTaskLauncher(activity, title));
        return Unit.INSTANCE;
    }
}
