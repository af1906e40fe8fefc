package unnamed;

import android.content.Context;

public final class TrackCompleteAction implements ThunkCallback {
    public final ThunkCallback callback;
    public final TextEditorAnalytics analytics;
    public final Context context;

    public TrackCompleteAction(ThunkCallback thunkCallback, TextEditorAnalytics analytics, Context context) {
        this.callback = thunkCallback;
        this.analytics = analytics;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        AddMarkdownPageKt.logAnalyticsEventWithDefaults(this.analytics, this.context, "text_complete_click", null, 16);
        this.callback.invoke();
        return UnitValue.UNIT;
    }
}
