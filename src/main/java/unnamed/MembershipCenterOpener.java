package unnamed;

import android.content.Context;

public final class MembershipCenterOpener implements ThunkCallback {
    public final Context context;

    public MembershipCenterOpener(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        InAppBillingViewModelKt.startBillingActivity(this.context, "membership_center", null, 46);
        return UnitValue.UNIT;
    }
}
