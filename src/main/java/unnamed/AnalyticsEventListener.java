/*
 * Routes callback events into AnalyticsCore: an event whose first argument is empty is logged as
 * an automatic error event, and any other event is reported as an unexpected client call.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

public final class AnalyticsEventListener implements EventCallback {

    public final AnalyticsCore analytics;

    public AnalyticsEventListener(AnalyticsCore analytics) {
        this.analytics = analytics;
    }

    @Override
    public final void onEvent(String str, String str2, Bundle bundle) {
        boolean empty = TextUtils.isEmpty(str);
        AnalyticsCore analyticsCore = this.analytics;
        // Null and zero-length str both take this branch, because TextUtils.isEmpty treats them
        // alike; str2 is never read.
        if (empty) {
            analyticsCore.logEvent("auto", "_err", bundle);
        } else {
            analyticsCore.getClass();
            CoroutineErrors.report("Unexpected call on client side");
        }
    }
}
