/*
 * Callback that starts the billing activity from the held context, tagged membership_center, each
 * time it is invoked.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenMembershipCenterAction implements Function0 {
    public final Context context;

    public OpenMembershipCenterAction(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        InAppBillingViewModelKt.startBillingActivity(this.context, "membership_center", null, 46);
        return Unit.INSTANCE;
    }
}
