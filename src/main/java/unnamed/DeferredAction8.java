/*
 * The kind fixed at construction picks one action: report a BLE coordinator's radio idleness, log
 * a click and open billing, or start playback. The target must have the type its kind expects, or
 * the cast throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import com.prirelia.ring.internal.ble.BleLinkCoordinator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs one of several bound actions, selected by kind.
public final class DeferredAction8 implements Function0 {

    public final int kind;

    public final Object target;

    public DeferredAction8(Object object, int i) {
        this.kind = i;
        this.target = object;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return BleLinkCoordinator.isRadioIdle((BleLinkCoordinator) obj);
            case 1:
                Context context = (Context) obj;
                // The click event is logged before the billing screen starts, and home_top is
                // passed as the second argument.
                EventUtils.logEventSimple(EventUtils.INSTANCE, context, "home_top_click");
                InAppBillingViewModelKt.startBillingActivity$default(context, "home_top", null, 62);
                return Unit.INSTANCE;
            // Every kind other than 0 and 1 starts playback.
            default:
                ((PlayerController) obj).play();
                return Unit.INSTANCE;
        }
    }
}
