/*
 * Recomposition callback for TopicUiKt.typeIcon that keeps one call's state, flag, changed mask
 * and default mask. Compose invokes it with a Composer and a second value that is ignored, and it
 * calls typeIcon again with the saved values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Re-runs typeIcon with the captured arguments.
public final  class ComposableInvoker implements Function2 {
    public final QuickOpenTarget state;
    public final boolean enabledFlag;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposableInvoker(QuickOpenTarget state, boolean isFilled, int $changed, int $default) {
        this.state = state;
        this.enabledFlag = isFilled;
        this.changedFlags = $changed;
        this.defaultFlags = $default;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        // Bit 0 is set on the saved mask before updateChangedFlags normalizes it for the repeated
        // call.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        TopicUiKt.typeIcon(
                this.state,
                this.enabledFlag,
                composer,
                changed,
                defaultFlags
        );
        return Unit.INSTANCE;
    }
}
