/*
 * Composable lambda that renders BillingSheets.BillingSheetWrapper with the stored enabled flag
 * and content callback.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SwitchContent implements Function2 {

    public final boolean enabled;
    public final Function0 content;

    public SwitchContent(boolean z, Function0 thunkCallback, int i) {
        this.enabled = z;
        this.content = thunkCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The incoming flags in obj2 are ignored and fixed flags from updateChangedFlags(49) are
        // passed instead; the constructor's int argument is not kept.
        int value = RecomposeScopeImplKt.updateChangedFlags(49);
        BillingSheets.BillingSheetWrapper(this.enabled, this.content, composer, value);
        return Unit.INSTANCE;
    }
}
