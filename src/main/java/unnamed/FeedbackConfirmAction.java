package unnamed;

import android.content.Context;

/**
 * Logs the click, then runs onPositive or onNegative depending on the flag fixed at construction.
 */
public final class FeedbackConfirmAction implements ThunkCallback {
    public final Context context;
    public final boolean positive;
    public final ThunkCallback onPositive;
    public final ThunkCallback onNegative;

    public FeedbackConfirmAction(Context context, boolean positive, ThunkCallback onPositive, ThunkCallback onNegative) {
        this.context = context;
        this.positive = positive;
        this.onPositive = onPositive;
        this.onNegative = onNegative;
    }

    @Override
    public final Object invoke() {
        // Logged before either callback, so the entry is written even if that callback throws.
        AnalyticsLogger.logEvent("feedback", "sure", EventUtils.instance, this.context, "good_great_click");
        if (this.positive) {
            this.onPositive.invoke();
        } else {
            this.onNegative.invoke();
        }
        return UnitValue.UNIT;
    }
}
