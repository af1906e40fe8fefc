/*
 * Calls AssistantSheet again with the captured sheet state and the Composer given to invoke. The
 * changed flags passed on come from updateChangedFlags(7), not from the second argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ViewStateLambda implements Function2 {
    public final AssistantSheetState $state;

    public ViewStateLambda(final AssistantSheetState $state, final int changed) {
        super();
        this.$state = $state;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        AssistantPageKt.AssistantSheet(this.$state, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
