/*
 * Adapts the template creation activity to a Compose content lambda: on each composition it either
 * draws TemplateCreateScreen with the activity and its view model, or skips and keeps what was
 * drawn before.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.lorleto.prirelia.common.ui.note.detail.template.TemplateCreateActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composable body of the template creation (the first commit lacks it; written from the activity's call). */
public final class TemplateCreateContent implements Function2 {
    public final TemplateCreateActivity activity;

    public TemplateCreateContent(TemplateCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When the low two bits of changed equal 2, the caller marks this call as unchanged and
        // the composer may skip it.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            TemplateCreateScreens.TemplateCreateScreen(this.activity, (ChatViewModel) this.activity.viewModel$delegate.getValue(), composer, 0);
        } else {
            // Skipping leaves this group's earlier output in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
