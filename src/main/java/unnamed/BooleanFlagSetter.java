/*
 * Function object that draws a status dot. When it is invoked with a Composer and a boxed change
 * mask, it calls FirmwareUpgradeUiKt.StatusDot with the stored flag and with changed flags
 * computed by updateChangedFlags(1), then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BooleanFlagSetter implements Function2 {
    public final boolean arg;

    public BooleanFlagSetter(boolean arg, int i) {
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object o, Object changed) {
        Composer composer = (Composer) o;
        ((Integer) changed).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        FirmwareUpgradeUiKt.StatusDot(arg, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
