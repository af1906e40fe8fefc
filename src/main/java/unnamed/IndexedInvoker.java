/*
 * A composable callback that renders one UpdateStepRow from the stored step and index.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IndexedInvoker implements Function2 {
    public final UpdateStep source;
    public final Integer index;

    /**
     * The kind value is not kept; only the source and index are used.
     */
    public IndexedInvoker(UpdateStep source, Integer index, int kind) {
        this.source = source;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        Composer composer2 = (Composer) composer;
        ((Integer) value).getClass();
        // The incoming int is only null-checked; the changed flags are always built from the fixed
        // value 1.
        DeviceStatusScreen.UpdateStepRow(this.source, this.index, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
