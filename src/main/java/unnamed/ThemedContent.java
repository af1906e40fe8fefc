/*
 * Callback that calls ThemedContent again with the captured scope, variant, label, modifier and
 * animation config and the given composer.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ThemedContent implements OwnerScope2 {
    public final RingScope theme;
    public final RingScope.Variant value;
    public final Object label;
    public final Object modifier;
    public final AnimationConfig changedFlags;
    public final int $changed;

    public ThemedContent(RingScope ringScope, RingScope.Variant variant, Object obj, Object obj2, AnimationConfig animationConfig, int i) {
        this.theme = ringScope;
        this.value = variant;
        this.label = obj;
        this.modifier = obj2;
        this.changedFlags = animationConfig;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ComposerContext composable = (ComposerContext) p1;
        ((Integer) p2).getClass();
        // Or-ing in 1 sets the lowest bit of the saved changed flags before updateChangedFlags
        // adjusts them for the new call.
        ThemedContentKt.ThemedContent(this.theme, this.value, this.label, this.modifier, this.changedFlags, composable, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
