/*
 * Wraps a click block as a two-argument Compose function that renders the back icon button with
 * it; the int constructor argument is not stored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeBlockInvoker2 implements Function2 {
    public final Function0 block;

    public ComposeBlockInvoker2(int i, Function0 block) {
        this.block = block;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // The incoming changed value is only cast, and updateChangedFlags(1) passes bit 1 so the
        // button call is treated as forced.
        ChatRootHostKt.BackIconButton(this.block, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
