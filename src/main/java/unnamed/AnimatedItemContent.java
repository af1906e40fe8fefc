/*
 * Recomposition lambda that calls PageTransitionKt.AnimatedItem again with the captured modifier,
 * key, item, animator, content and defaults each time the composer restarts this scope.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AnimatedItemContent implements Function2 {
    public final Modifier modifier;
    public final Object key;
    public final PagerItem item;
    public final ItemPlacementAnimator animator;
    public final ComposableLambdaImpl content;
    public final int defaults;

    /**
     * The changed argument is accepted but not stored; only defaults is kept for the
     * re-invocation.
     */
    public AnimatedItemContent(Modifier modifier, Object key, PagerItem item, ItemPlacementAnimator animator, ComposableLambdaImpl content, int changed, int defaults) {
        this.modifier = modifier;
        this.key = key;
        this.item = item;
        this.animator = animator;
        this.content = content;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // A fixed flags constant is passed through updateChangedFlags and then handed to
        // AnimatedItem, so every restart reports the same change state.
        int mask = RecomposeScopeImplKt.updateChangedFlags(29185);
        PageTransitionKt.AnimatedItem(this.modifier, this.key, this.item, this.animator, this.content, composer, mask, this.defaults);
        return Unit.INSTANCE;
    }
}
