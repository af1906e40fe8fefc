/*
 * Zero-argument callback that opens the ask screen from the scheduled task detail activity. It
 * passes the stored task text as a normal task, with the other options null or false.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskActivity;
import com.lorleto.prirelia.common.ui.ask.AskTaskType;
import com.lorleto.prirelia.common.ui.ask.ScheduledTaskDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScheduledTaskLauncher implements Function0 {
    public final ScheduledTaskDetailActivity activity;
    public final String taskText;

    public ScheduledTaskLauncher(ScheduledTaskDetailActivity scheduledTaskDetailActivity, String str) {
        this.activity = scheduledTaskDetailActivity;
        this.taskText = str;
    }

    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        int i = ScheduledTaskDetailActivity.NO_ID;
        int i2 = AskActivity.REQUEST_NONE;
        // Every launch from this callback uses the NormalTask singleton as its task type.
        AskTaskType.NormalTask normalTask = AskTaskType.NormalTask.INSTANCE;
        // The activity is the launching context and taskText is the only text argument; the other
        // nullable slots get null.
        AskActivity.ActivityLauncher.start(this.activity, null, null, this.taskText, null, false, false, normalTask, null, 758);
        return Unit.INSTANCE;
    }
}
