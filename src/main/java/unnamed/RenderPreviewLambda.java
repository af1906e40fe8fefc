/*
 * Recomposition callback that redraws a RoundedContainer with the modifier, flags and shape
 * captured at construction. The incoming change value is only null-checked; the stored changed
 * bits are used instead.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RenderPreviewLambda implements Function2 {

    public final Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    public final ComposableLambdaImpl shape;
    public final int changed;

    public RenderPreviewLambda(Modifier modifier, boolean enabled, boolean selected, ComposableLambdaImpl shape, int changed) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.shape = shape;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set before updateChangedFlags, e.g. a stored value of 4 becomes 5, and the
        // result becomes the flags for RoundedContainer.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ConnectionComposablesKt.RoundedContainer(this.modifier, this.enabled, this.selected, this.shape, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
