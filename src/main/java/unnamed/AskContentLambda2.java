/*
 * Composable content lambda that renders one editable task-title field. When the composer cannot
 * skip, it builds a full-width modifier, reads the draft's title and the task_title string
 * resource, and passes them to ScheduledTaskComposables.EditableTaskField with the onClick
 * callback and a remembered Function0 wrapping onDismiss.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import com.lorleto.prirelia.R;

public final class AskContentLambda2 implements Function2 {
    public final com.lorleto.prirelia.common.ui.ask.ScheduledTaskDraft state;
    public final boolean enabled;
    public final Function1 onClick;
    public final ItemSelectionState onDismiss;

    public AskContentLambda2(com.lorleto.prirelia.common.ui.ask.ScheduledTaskDraft state, boolean enabled, Function1 onClick, ItemSelectionState onDismiss) {

        this.state = state;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int changed = (Integer) p1;
        // The low two bits of changed carry the caller's change state; when they equal 2 and the
        // composer allows it, the body is skipped, and skipToGroupEnd keeps the slot table in
        // step.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            var modifier = ComposeUnits.padding(ComposeUnits.heightIn(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 52.0f, 0.0f, 2), 16.0f, 15.0f);
            String title = state.title;
            String label = Field25519.stringResource(R.string.task_title, composer);
            boolean editable = !enabled;
            ItemSelectionState onDismiss = this.onDismiss;
            boolean dismissChanged = composer.changedInstance(onDismiss);
            Object remembered = composer.rememberedValue();
            // The SelectionStateAction is rebuilt only when a different onDismiss instance arrives
            // or nothing is stored yet, so the field gets the same callback object across
            // recompositions.
            if (dismissChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new SelectionStateAction(onDismiss, 1);
                composer.updateRememberedValue(remembered);
            }
            ScheduledTaskComposables.EditableTaskField(modifier, title, label, editable, true, onClick, (Function0) remembered, composer, 24582, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
