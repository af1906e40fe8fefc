/*
 * Records a feedback "good_guide_click" analytics event, then runs the wrapped action.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GuideClickTracker implements Function0 {
    public final Function0 $action;
    public final Context $context;

    public GuideClickTracker(Function0 thunkCallback, Context context) {
        this.$context = context;
        this.$action = thunkCallback;
    }

    @Override
    public final Object invoke() {
        // Tracking comes first, so the event is logged even if the action throws.
        AnalyticsLogger.track("feedback", "next", EventUtils.DEFAULT, this.$context, "good_guide_click");
        this.$action.invoke();
        return Unit.INSTANCE;
    }
}
