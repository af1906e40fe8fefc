/*
 * A zero-argument action that starts the billing activity from the stored context. It passes
 * membership_center, null and 46 to startBillingActivity.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MembershipCenterOpener implements Function0 {
    public final Context context;

    public MembershipCenterOpener(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        InAppBillingViewModelKt.startBillingActivity(this.context, "membership_center", null, 46);
        return Unit.INSTANCE;
    }
}
