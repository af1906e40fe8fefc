/*
 * Confirm handler for a feedback prompt. It logs a "feedback"/"sure" event tagged
 * "good_great_click", then runs one of two callbacks chosen by the positive flag.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FeedbackConfirmAction implements Function0 {
    public final Context context;
    public final boolean positive;
    public final Function0 onPositive;
    public final Function0 onNegative;

    public FeedbackConfirmAction(Context context, boolean positive, Function0 onPositive, Function0 onNegative) {
        this.context = context;
        this.positive = positive;
        this.onPositive = onPositive;
        this.onNegative = onNegative;
    }

    @Override
    public final Object invoke() {
        // The event is logged before the branch, so it is recorded no matter which callback runs
        // or whether that callback throws.
        AnalyticsLogger.logEvent("feedback", "sure", EventUtils.instance, this.context, "good_great_click");
        if (this.positive) {
            this.onPositive.invoke();
        } else {
            this.onNegative.invoke();
        }
        return Unit.INSTANCE;
    }
}
