/*
 * Compose lambda that renders the summary template action sheet for the held topic selection
 * state.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class WorkflowAction implements Function2 {

    public final TopicSelectionState helper;

    public WorkflowAction(TopicSelectionState topicSelectionState, int i) {
        this.helper = topicSelectionState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Fixed change flags from updateChangedFlags(9) are passed instead of the caller's flags,
        // so the sheet receives the same flags on every call.
        SummaryTemplateActionSheetKt.SummaryTemplateActionSheet(this.helper, composer, RecomposeScopeImplKt.updateChangedFlags(9));
        return Unit.INSTANCE;
    }
}
