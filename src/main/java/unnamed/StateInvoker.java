/*
 * A composable callback that renders BatteryRing from a stored key, enabled flag, modifier and
 * base flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StateInvoker implements Function2 {
    public final Integer key;
    public final boolean enabled;
    public final Modifier options;
    public final int flags;

    /**
     * The flags come from the original call and are reused on every re-run.
     */
    public StateInvoker(Integer key, boolean enabled, Modifier options, int flags) {
        this.key = key;
        this.enabled = enabled;
        this.options = options;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        Composer composer2 = (Composer) composer;
        ((Integer) value).getClass();
        // OR-ing 1 into the stored flags always sets the lowest bit before conversion. For
        // example, flags 6 become 7.
        BatteryIndicator.BatteryRing(this.key, this.enabled, this.options, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
