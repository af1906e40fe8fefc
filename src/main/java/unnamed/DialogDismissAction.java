package unnamed;

import android.content.Context;

public final class DialogDismissAction implements ThunkCallback {
    public final Context context;
    public final MutableState dialogVisible;

    public DialogDismissAction(MutableState mutableState, Context context) {
        this.context = context;
        this.dialogVisible = mutableState;
    }

    @Override
    public final Object invoke() {
        dialogVisible.setValue(false);
        InAppBillingViewModelKt.startBillingActivity(context, "membership_center", null, 46);
        return UnitValue.UNIT;
    }
}
