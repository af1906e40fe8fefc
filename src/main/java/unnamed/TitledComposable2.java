/*
 * Restart callback for DevicePairingScreens.ConfirmDialog: it keeps the two strings and two
 * callbacks of an earlier call and, when Compose invokes it with a Composer, repeats the call. The
 * changed flags come from $total with bit 0 set to force the call; the Integer argument is only
 * unboxed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TitledComposable2 implements Function2 {
    public final String $label;
    public final Function0 $onConfirm;
    public final Function0 $onDismiss;
    public final int $total;
    public final String $vm$inline;

    public TitledComposable2(String str, String str2, Function0 thunkCallback, Function0 thunkCallback2, int i) {
        this.$vm$inline = str;
        this.$label = str2;
        this.$onConfirm = thunkCallback;
        this.$onDismiss = thunkCallback2;
        this.$total = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$total | 1);
        Function0 thunkCallback = this.$onConfirm;
        DevicePairingScreens.ConfirmDialog(this.$vm$inline, this.$label, thunkCallback, this.$onDismiss, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
