/*
 * Composable entry point that remembers the latest content function and hosts a restartable
 * composable lambda built from the measurer, modifier, callbacks and that remembered content. A
 * restart group lets Compose rerun just this function: if nothing changed it jumps to the group
 * end. When the group closes, it registers a restart lambda holding the same four arguments and
 * the original $changed value for later recomposition.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

public final class ComposeContentKt {
    public static final void ComposeContent(final Function0 content, final Modifier modifier, final LazyListMeasurer lazyListMeasurer, final ContentCallbacks callbacks, Composer composer, final int $changed) {
        Composer startRestartGroup = composer.startRestartGroup(1055276397);
        // Each parameter sets a changed or unchanged flag in its own slot, for example 4 or 2 for
        // content; all four unchanged sum to 2+16+128+1024 = 1170.
        int $dirty = $changed | (startRestartGroup.changedInstance(content) ? 4 : 2) | (startRestartGroup.changed(modifier) ? 32 : 16) | (startRestartGroup.changed(lazyListMeasurer) ? 256 : 128) | (startRestartGroup.changed(callbacks) ? 2048 : 1024);
        // 1171 is 1170 plus bit 0, so the body is skipped only when every argument reads unchanged
        // and bit 0 of $changed is clear.
        if (startRestartGroup.shouldExecute(($dirty & 1171) != 1170, $dirty & 1)) {
            final MutableState computeContentLambda = FlowBuilder.rememberLatest(content, startRestartGroup);
            RememberUtilsKt.rememberRestartable$default(ComposableLambdaKt.rememberComposableLambda(-933153643, true, new ContentEffectLambda(lazyListMeasurer, modifier, callbacks, computeContentLambda), startRestartGroup, 0), startRestartGroup, 6);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdate = startRestartGroup.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ComposeContentRestartLambda(content, modifier, lazyListMeasurer, callbacks, $changed));
        }
    }
}
