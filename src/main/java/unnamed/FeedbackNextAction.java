/*
 * Click handler that logs a feedback "next" event labelled good_great_click through
 * AnalyticsTracker, using the shared Analytics2 instance and the captured context. It then calls
 * the captured onNext callback.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FeedbackNextAction implements Function0 {
    public final Context $context;
    public final Function0 $onNext;

    public FeedbackNextAction(Function0 function0, Context context) {
        this.$context = context;
        this.$onNext = function0;
    }

    @Override
    public final Object invoke() {
        Analytics2 analytics = Analytics2.instance;
        Context context = this.$context;
        AnalyticsTracker.logEvent("feedback", "next", analytics, context, "good_great_click");
        this.$onNext.invoke();
        return Unit.INSTANCE;
    }
}
