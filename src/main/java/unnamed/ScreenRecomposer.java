/*
 * Restart lambda that re-invokes renderScreen with the captured modifier, state, colors and
 * content whenever Compose recomposes this scope.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenRecomposer implements BiCallback {
    public final ModifierChain modifier;
    public final ScreenState state;
    public final CardShapes colors;
    public final ComposableContent shape;
    /**
     * changed and defaultFlags are the bit masks from the original renderScreen call.
     */
    public final int changed;
    public final int defaultFlags;

    public ScreenRecomposer(ModifierChain modifier, ScreenState state, CardShapes colors, ComposableContent shape, int changed, int defaultFlags) {
        this.modifier = modifier;
        this.state = state;
        this.colors = colors;
        this.shape = shape;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // OR-ing in bit 1 forces the restarted call to run, while defaultFlags is passed back as
        // captured, without conversion.
        int b = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ScreenRecomposeHelper.renderScreen(modifier, state, colors, shape, composer, b, defaultFlags);
        return Unit.INSTANCE;
    }
}
