/*
 * Redraws the pay-type selector action sheet from the held state object each time Compose runs it.
 * The caller's int change bits are read and thrown away, and a fresh value from
 * updateChangedFlags(1) is passed on instead.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionInvoker7 implements BiParamCallback {
    public final LoadingStateHolder stateHolder;

    /**
     * The int argument is not stored; only the state holder is kept.
     */
    public ActionInvoker7(LoadingStateHolder loadingStateHolder, int i) {
        this.stateHolder = loadingStateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        GetMorePointsHelper.PayTypeSelectorActionSheet(this.stateHolder, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
