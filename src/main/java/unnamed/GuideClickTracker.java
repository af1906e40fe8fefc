package unnamed;

import android.content.Context;

public final class GuideClickTracker implements ThunkCallback {
    public final ThunkCallback $action;
    public final Context $context;

    public GuideClickTracker(ThunkCallback thunkCallback, Context context) {
        this.$context = context;
        this.$action = thunkCallback;
    }

    @Override
    public final Object invoke() {
        // The click is tracked before the action runs, so it is logged even if the action throws.
        AnalyticsLogger.track("feedback", "next", EventUtils.DEFAULT, this.$context, "good_guide_click");
        this.$action.invoke();
        return UnitValue.UNIT;
    }
}
