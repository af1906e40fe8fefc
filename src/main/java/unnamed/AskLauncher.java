/*
 * Turns a suggested schedule query into a launch of the ask screen. invoke reads the query's
 * detail, starts AskActivity through its launcher with the scheduled-task origin type, and returns
 * Unit so the object can serve as a one-argument Kotlin function.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.ask.AskActivity;
import com.lorleto.prirelia.common.ui.ask.AskTaskType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AskLauncher implements Function1 {
    public final Context context;

    public AskLauncher(Context context) {
        this.context = context;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object p0) {
        // A ClassCastException is thrown here if the argument is not an
        // AgentScheduleSuggestedQuery.
        AgentScheduleSuggestedQuery query = (AgentScheduleSuggestedQuery) p0;
        int activityResultRequestCode = AskActivity.REQUEST_NONE;
        AskTaskType.ScheduledTask originType = AskTaskType.ScheduledTask.INSTANCE;
        AskActivity.ActivityLauncher.start(this.context, null, query.getDetail(), null, null, false, false, originType, null, 762);
        return Unit.INSTANCE;
    }
}
