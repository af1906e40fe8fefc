/*
 * Re-renders an action button by calling renderActionButton again with the title, enabled flag,
 * click handler, and start and end values captured at construction. The second argument is only
 * null-checked. The captured flags are passed through updateChangedFlags with their lowest bit
 * set.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenRenderLambda implements BiCallback {
    public final int modifierFlags;
    public final long startValue;
    public final Function0 onClick;
    public final long endValue;
    public final String title;
    public final int flags;
    public final boolean isEnabled;

    public ScreenRenderLambda(String title, boolean isEnabled, Function0 onClick, long startValue, long endValue, int flags, int modifierFlags) {
        this.title = title;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
        this.startValue = startValue;
        this.endValue = endValue;
        this.flags = flags;
        this.modifierFlags = modifierFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();

        RingScreenKt.renderActionButton(title, isEnabled, onClick, startValue, endValue, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), modifierFlags);
        return Unit.INSTANCE;
    }
}
