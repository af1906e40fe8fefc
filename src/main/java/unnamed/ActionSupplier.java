/*
 * A zero-argument callback whose action depends on kind. Kind 0 treats the held object as a
 * RequestTracker, increments its count and clears its current request. Every other kind treats it
 * as a Context and opens the billing screen with the voice_points_insufficient source tag.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionSupplier implements Function0 {

    public final int kind;

    /**
     * The object is cast according to kind only when invoke runs, so an object that does not match
     * its kind fails there with ClassCastException.
     */
    public final Object context;

    public ActionSupplier(Object obj, int i) {
        kind = i;
        context = obj;
    }

    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        int i = kind;
        Object obj = context;
        switch (i) {
            case 0:
                RequestTracker tracker = (RequestTracker) obj;
                tracker.count++;
                tracker.current = null;
                return Unit.INSTANCE;
            default:
                Context context = (Context) obj;
                InAppBillingViewModelKt.startBillingActivity$default(context, "voice_points_insufficient", null, 62);
                return Unit.INSTANCE;
        }
    }
}
