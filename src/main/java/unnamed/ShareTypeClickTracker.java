/*
 * A no-argument function that logs a share-type click event with its type and click location, then
 * runs the completion callback and returns Unit.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareTypeClickTracker implements Function0 {
    public final Context context;
    public final String type;
    public final String clickLocation;
    public final Function0 onComplete;

    public ShareTypeClickTracker(Context context, String type, String clickLocation, Function0 onComplete) {
        this.context = context;
        this.type = type;
        this.clickLocation = clickLocation;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke() {
        EventUtils analytics = EventUtils.instance;

        Map params = MapsKt.mapOf(new Pair[]{
                new Pair<>("type", type),
                new Pair<>("click_location", clickLocation)
        });
        // The event is logged before onComplete runs, so the log is written even if the callback
        // throws.
        analytics.logEvent(context, "common_share_type_click", params);

        onComplete.invoke();

        return Unit.INSTANCE;
    }
}
