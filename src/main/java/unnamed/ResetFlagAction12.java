package unnamed;

import android.content.Context;

public final class ResetFlagAction12 implements ThunkCallback {

    public final Context $context;
    public final MutableState $showRequestPermission$delegate;

    public ResetFlagAction12(MutableState mutableState, Context context) {
        this.$showRequestPermission$delegate = mutableState;
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        this.$showRequestPermission$delegate.setValue(false);
        LaunchAskHelper.launchAsk(this.$context);
        return UnitValue.UNIT;
    }
}
