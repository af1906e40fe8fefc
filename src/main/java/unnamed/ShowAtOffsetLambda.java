/*
 * Composable lambda that renders a settings action item for its stored action. The flags argument
 * is only unboxed, which fails on null, and actionItem receives flags computed from 1.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ShowAtOffsetLambda implements Function2 {
    public final Function0 action;

    public ShowAtOffsetLambda(final int n, final Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).getClass();
        SettingsComposablesKt.actionItem(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
