/*
 * Holds the arguments of one ComposableSurface call and replays that call each time it is invoked
 * with a Composer, so the same content, modifier and enabled flag render again.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableWrapper2 implements Function2 {
    public final Modifier modifier;
    public final Function0 content;
    public final boolean enabled;
    public final int flags;

    public ComposableWrapper2(int flags, Function0 callback, Modifier modifier,
                              boolean z) {
        this.modifier = modifier;
        this.content = callback;
        this.enabled = z;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Bit 0 is set on the stored flags before updateChangedFlags, the same force bit other
        // bodies here pass to shouldExecute; the second invoke argument is ignored.
        ComposableSurface.render(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1),
            (Composer) obj, this.content, this.modifier, this.enabled);
        return Unit.INSTANCE;
    }
}
