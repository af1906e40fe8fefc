/*
 * A composable two-argument lambda that renders the action button using the stored enabled flag,
 * action and fallback, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FlaggedInvoker implements Function2 {
    public final boolean enabled;
    public final Function0 action;
    public final Function0 fallback;

    public FlaggedInvoker(boolean enabled, Function0 action, Function0 fallback, int unused) {
        this.enabled = enabled;
        this.action = action;
        this.fallback = fallback;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        AskUserInputUi.renderActionButton(this.enabled, this.action, this.fallback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
