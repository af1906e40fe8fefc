/*
 * Wraps a call to the ClickableSummaryItem composable as a two-argument function, so it can run
 * later with a Composer using the captured owner, the two flags and the click handler.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PipelineStepInvoker implements Function2 {
    public final LifecycleOwner lifecycleOwner;
    public final boolean showTitle;
    public final boolean expanded;
    public final Function0 onClick;

    public PipelineStepInvoker(LifecycleOwner lifecycleOwner, boolean showTitle, boolean expanded, Function0 onClick, int unused) {
        this.lifecycleOwner = lifecycleOwner;
        this.showTitle = showTitle;
        this.expanded = expanded;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer currentComposer = (Composer) composer;
        ((Integer) flags).getClass();
        int i = ChangedFlags.update(1);
        SummaryTemplateActionSheetKt.ClickableSummaryItem(lifecycleOwner, showTitle, expanded, onClick, currentComposer, i);
        return Unit.INSTANCE;
    }
}
