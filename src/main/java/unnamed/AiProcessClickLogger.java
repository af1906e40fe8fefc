/*
 * Builds an analytics event from a feedback string plus the content captured at construction, and
 * logs it under the context this object holds.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AiProcessClickLogger implements Function1 {
    public final Context context;
    public final String content;

    public AiProcessClickLogger(Context context, String str) {
        this.context = context;
        this.content = str;
    }

    @Override
    public final Object invoke(Object obj) {
        Pair[] pairs = new Pair[2];
        String feedback = (String) obj;
        // Forces a null check, so a null feedback fails here before any event is logged.
        feedback.getClass();
        AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
        pairs[0] = new Pair<>("content", this.content);
        pairs[1] = new Pair<>("feedback", feedback);
        Map map = MapsKt.mapOf(pairs);
        tracker.logEvent(this.context, "note_ai_process_click", map);
        return Unit.INSTANCE;
    }
}
