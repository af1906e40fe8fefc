/*
 * Composable lambda body that draws ShellEchoSheetUI.ShellEchoToggleRow from a stored label,
 * enabled flag and click callback.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LabelledCallbackInvoker implements Function2 {
    public final boolean enabled;
    public final Function0 callback;
    public final String label;

    /**
     * The leading int is not stored, and the parameter order differs from the order the fields are
     * assigned.
     */
    public LabelledCallbackInvoker(int i, Function0 thunkCallback, String str, boolean z) {
        label = str;
        enabled = z;
        callback = thunkCallback;
    }

    @Override
    public final Object invoke(Object obj, Object intValue) {
        Composer composer = (Composer) obj;
        ((Integer) intValue).intValue();
        // Incoming change flags are ignored. The row always gets flags derived from the constant
        // 1.
        ShellEchoSheetUI.ShellEchoToggleRow(RecomposeScopeImplKt.updateChangedFlags(1), composer, callback, label, enabled);
        return Unit.INSTANCE;
    }
}
