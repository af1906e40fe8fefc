/*
 * Recomposition lambda that calls the AskChatChannel composable again with the stored source and
 * modifier.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeBinder implements Function2 {
    public final AskChatChannel source;
    public final Modifier target;

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer $composer2 = (Composer) $composer;
        ((Integer) $changed).getClass();
        // The flags passed on come from updateChangedFlags(1); the incoming changed value is only
        // unboxed.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        AskChatChannelKt.AskChatChannel(source, this.target, $composer2, flags);
        return Unit.INSTANCE;
    }

    /**
     * The changed argument is accepted but not stored.
     */
    public ComposeBinder(final AskChatChannel source, final Modifier target, final int changed) {
        this.source = source;
        this.target = target;
    }
}
