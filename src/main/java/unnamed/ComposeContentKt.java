package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

public final class ComposeContentKt {
    public static final void ComposeContent(final Function0 content, final Modifier modifier, final LazyListMeasurer lazyListMeasurer, final ContentCallbacks callbacks, Composer composer, final int $changed) {
        Composer startRestartGroup = composer.B(1055276397);
        int $dirty = $changed | (startRestartGroup.q(content) ? 4 : 2) | (startRestartGroup.y(modifier) ? 32 : 16) | (startRestartGroup.y(lazyListMeasurer) ? 256 : 128) | (startRestartGroup.y(callbacks) ? 2048 : 1024);
        if (startRestartGroup.m($dirty & 1, ($dirty & 1171) != 1170)) {
            final MutableState computeContentLambda = FlowBuilder.rememberLatest(content, startRestartGroup);
            RememberUtilsKt.rememberRestartable$default(ComposableLambdaKt.rememberComposableLambda(-933153643, true, new ContentEffectLambda(lazyListMeasurer, modifier, callbacks, computeContentLambda), startRestartGroup, 0), startRestartGroup, 6);
        } else {
            startRestartGroup.f();
        }
        ScopeUpdate scopeUpdate = startRestartGroup.Y();
        if (scopeUpdate != null) {
            scopeUpdate.updateBlock = new ComposeContentRestartLambda(content, modifier, lazyListMeasurer, callbacks, $changed);
        }
    }
}
