/*
 * Re-renders the session card for one captured session when invoked with a composer. It always
 * passes updateChangedFlags(1) as the flags, whatever int invoke receives.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableInvoker4 implements Function2 {
    public final TopicRecord $session;

    public ComposableInvoker4(TopicRecord session, int flags) {
        this.$session = session;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext $composer = (ComposeContext) obj;
        ((Integer) obj2).intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        SessionComposables.sessionCard(this.$session, $composer, $changed);
        return Unit.INSTANCE;
    }
}
