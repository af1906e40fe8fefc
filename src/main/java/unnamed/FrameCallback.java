/*
 * A Compose restart callback that calls AccountDetailsDialogKt.render again with the held gate and
 * the supplied composer. The incoming changed argument is only unboxed, which serves as a null
 * check. The flags passed on are updateChangedFlags(1).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FrameCallback implements Function2 {
    public final BusyFlagGate gate;

    public FrameCallback(BusyFlagGate busyFlagGate, int changed) {
        this.gate = busyFlagGate;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        AccountDetailsDialogKt.render(this.gate, composer, flags);
        return Unit.INSTANCE;
    }
}
