/*
 * Stores the arguments of a SlidingContent call so the composition runtime can call it again as a
 * two-argument function taking a Composer and a changed-flags integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableInvoker6 implements Function2 {
    public final boolean keepScreenOn;
    public final Object key;
    public final long duration;
    public final int color;
    public final float alpha;
    public final Modifier modifier;
    public final ComposableLambdaImpl content;
    public final int flags;

    /**
     * The int parameter named unused is dropped. The parameters named easing, dir and dist are
     * stored as key, color and alpha.
     */
    public ComposableInvoker6(boolean keepScreenOn, Object easing, long duration, int dir, float dist, Modifier modifier, ComposableLambdaImpl content, int unused, int flags) {
        this.keepScreenOn = keepScreenOn;
        this.key = easing;
        this.duration = duration;
        this.color = dir;
        this.alpha = dist;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming flag integer is only null-checked and is not passed on. A fixed mask goes
        // through updateChangedFlags instead, so every call passes the same bits.
        int bits = RecomposeScopeImplKt.updateChangedFlags(1572865);
        // flags goes in the final position, after the computed bits.
        SettingsComposablesKt.SlidingContent(this.keepScreenOn, this.key, this.duration, this.color, this.alpha, this.modifier, this.content, composer, bits, this.flags);
        return Unit.INSTANCE;
    }
}
