/*
 * Recomposition entry that calls ContentScreens.ShowContent again with the stored state and
 * handler on the supplied Composer. It passes updateChangedFlags(1) and uses the incoming changed
 * value only to unbox it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScopedInvokeFunction implements Function2 {
    public final Function0 handler;
    public final CardPowerTestState owner;

    public ScopedInvokeFunction(CardPowerTestState owner, Function0 handler, int id) {
        this.owner = owner;
        this.handler = handler;
    }
    @Override
    public Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        ((Integer) changed).intValue();
        ContentScreens.ShowContent(this.owner, this.handler, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
