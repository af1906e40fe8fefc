/*
 * Composable lambda that draws a progress track inside a caller-given modifier. When it runs, it
 * reads the track height as a Dp from the size state and builds a modifier from that height and
 * top-center alignment. It also resolves two color resources. It then hands these, with the stored
 * track style and filled flag, to the default track renderer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ProgressTrackComposable implements Function3 {
    public final DragHolder sizeState;
    public final AnimatedFloat trackStyle;
    public final boolean filled;

    public ProgressTrackComposable(DragHolder sizeState,
            AnimatedFloat trackStyle, boolean filled) {
        this.sizeState = sizeState;
        this.trackStyle = trackStyle;
        this.filled = filled;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object changedFlags) {
        ct3 modifier = (ct3) object;
        Composer composer = (Composer) object2;
        int changed = ((Integer) changedFlags).intValue();
        modifier.getClass();
        int n = changed;
        // The caller gave no change information for the modifier, so the composer is asked: 4
        // records it as changed, 2 as unchanged.
        if ((changed & 6) == 0) {
            n |= composer.changed(modifier) ? 4 : 2;
        }
        // Under the 0x13 mask, only the value 18 (modifier known unchanged, no forced run) lets
        // the body be skipped.
        if (composer.shouldExecute((n & 0x13) != 18, n & 1)) {
            float trackHeight = ((Dp) this.sizeState.state.getValue()).a;
            Modifier alignedModifier = modifier.b(ymo.d(Modifier.Companion, 0.0f, trackHeight, 1), Alignment.Companion.getTopCenter());
            long indicatorColor = ColorResources_androidKt.colorResource(2131099921, composer, 0);
            long trackColor = ColorResources_androidKt.colorResource(2131099795, composer, 0);
            ProgressTrackRenderer.DEFAULT.render(this.trackStyle, this.filled, alignedModifier, trackColor, indicatorColor, (float) 0.0f, composer, (int) 0, (int) 32);
        } else {
            // Nothing relevant changed, so the previously emitted content is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
