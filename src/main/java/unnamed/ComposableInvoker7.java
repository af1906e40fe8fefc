/*
 * Function2 that re-runs ContentBlocks.show with the captured action and value, taking the
 * Composer from its first argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker7 implements Function2 {
    public final Function0 $setTag$outlined;
    public final Object $value;
    public final int $changed$outlined;

    public ComposableInvoker7(int i, Object obj, Function0 action) {
        this.$setTag$outlined = action;
        this.$value = obj;
        this.$changed$outlined = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Sets the low bit of the captured flags and normalizes them with updateChangedFlags
        // before they are passed on.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed$outlined | 1);
        ContentBlocks.show(this.$setTag$outlined, this.$value, composer, changed);
        return Unit.INSTANCE;
    }
}
