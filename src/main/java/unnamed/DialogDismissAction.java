/*
 * Hides a dialog by setting its visibility state to false, then opens the billing activity from
 * the given context with the "membership_center" source string.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogDismissAction implements Function0 {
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
        return Unit.INSTANCE;
    }
}
