/*
 * Composable column content that emits two action items, each wrapping its own click handler built
 * from the same five captured values. The handlers are cached in the composition and rebuilt only
 * when onAction's instance, the view model, the context or the trigger settings report a change.
 * The whole body is skipped when the changed flags allow it.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class CardLayoutComposable implements Function3 {
    public final Context context;
    public final Function0 onAction;
    public final NoteViewModel2 viewModel;
    public final StateHolder webState;
    public final TagInfo workflowTriggerSettings;

    public CardLayoutComposable(Function0 onAction, StateHolder webState, NoteViewModel2 viewModel, TagInfo workflowTriggerSettings, Context context) {
        this.onAction = onAction;
        this.viewModel = viewModel;
        this.context = context;
        this.workflowTriggerSettings = workflowTriggerSettings;
        this.webState = webState;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        ColumnContentScope columnScope = (ColumnContentScope) p0;
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        columnScope.getClass();
        // The body runs only if shouldExecute says so. Otherwise skipToGroupEnd keeps the previous
        // output, so both remember steps below happen together or not at all.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            boolean changedInstance = composer.changedInstance(this.onAction) | composer.changed(this.viewModel) | composer.changed(this.context) | composer.changed(this.workflowTriggerSettings);
            // Remembered slots are matched by position, so this block must stay before the second
            // one. Swapping them would hand each item the other's cached handler on the next
            // recomposition.
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new DismissAction2(this.onAction, this.webState, this.viewModel, this.workflowTriggerSettings, this.context);
                composer.updateRememberedValue(rememberedValue);
            }
            SurfaceHelper.actionItem((Function0) rememberedValue, null, false, null, EditNoteContentLambdas.primaryContent, composer, 196608, 30);
            boolean changedInstance2 = composer.changedInstance(this.onAction) | composer.changed(this.viewModel) | composer.changed(this.context) | composer.changed(this.workflowTriggerSettings);
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new ConfirmAction2(this.onAction, this.webState, this.viewModel, this.workflowTriggerSettings, this.context);
                composer.updateRememberedValue(rememberedValue2);
            }
            SurfaceHelper.actionItem((Function0) rememberedValue2, null, false, null, EditNoteContentLambdas.secondaryContent, composer, 196608, 30);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
