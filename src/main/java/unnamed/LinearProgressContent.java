/*
 * Compose restart lambda that calls the linear progress composable again with its captured
 * arguments when its scope is recomposed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LinearProgressContent implements Function2 {
    public final long color;
    public final int changedFlags;
    public final int flags;
    public final Modifier modifier;
    public final float progress;
    public final long trackColor;
    public final float strokeWidth;

    /**
     * The sixth argument is stored as changedFlags and the seventh as flags; they are used
     * differently in invoke.
     */
    public LinearProgressContent(float progress, Modifier modifier, long color, float strokeWidth, long trackColor, int flags, int flags2) {
        this.progress = progress;
        this.modifier = modifier;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.trackColor = trackColor;
        this.changedFlags = flags;
        this.flags = flags2;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is the composer for the restart; the second is an Integer that is
        // unboxed and otherwise unused.
        Composer $composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORing in bit 1 marks the restarted call as forced, so the composable does not skip
        // itself on this pass.
        int it = this.changedFlags | 1;
        Modifier modifier4 = this.modifier;
        int i = this.flags;
        // Only changedFlags goes through updateChangedFlags; flags is passed unchanged as the last
        // argument.
        LinearProgress.a(this.progress, modifier4, this.color, this.strokeWidth, this.trackColor, $composer, RecomposeScopeImplKt.updateChangedFlags(it), i);
        return Unit.INSTANCE;
    }
}
