/*
 * Click action that logs the text_complete_click analytics event with default arguments, then runs
 * the wrapped callback and returns Unit. The event is logged first, so it is recorded even if the
 * callback throws.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrackCompleteAction implements Function0 {
    public final Function0 callback;
    public final TextEditorAnalytics analytics;
    public final Context context;

    public TrackCompleteAction(Function0 thunkCallback, TextEditorAnalytics analytics, Context context) {
        this.callback = thunkCallback;
        this.analytics = analytics;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        AddMarkdownPageKt.logAnalyticsEventWithDefaults(this.analytics, this.context, "text_complete_click", null, 16);
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
