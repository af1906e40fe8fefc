/*
 * Re-runs ScanOverlay with the arguments captured at construction when Compose restarts this
 * scope; invoke takes the composer and an Integer and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda6 implements Function2 {
    public final Modifier modifier;
    public final ScanState state;

    public final ComposableLambdaImpl block;

    public final Function1 content;

    public final int changed;

    public ComposeLambda6(Modifier modifier, ScanState state, Function1 content, ComposableLambdaImpl block, int changed) {
        this.modifier = modifier;
        this.state = state;
        this.content = content;
        this.block = block;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Bit 0 of changed marks the call as forced, so ScanOverlay runs its body instead of
        // skipping; the flags pass through updateChangedFlags before the call.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ScanOverlayKt.ScanOverlay(modifier, state, content, block, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
