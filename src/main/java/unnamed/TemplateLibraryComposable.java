/*
 * Composes the template library page for one activity and one template id. Each run reads the
 * activity's view model through its lazy holder and remembers five callbacks built from the
 * activity. Each callback is rebuilt only when the activity instance changes; the template
 * callback is also rebuilt when the id changes. The view model and callbacks are then passed to
 * TemplateLibraryPage.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.detail.template.TemplateLibraryActivity;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TemplateLibraryComposable implements PairCallback {

    public final TemplateLibraryActivity activity;
    public final String templateId;

    public TemplateLibraryComposable(final TemplateLibraryActivity activity, final String templateId) {
        this.activity = activity;
        this.templateId = templateId;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object flagsArg) {
        final Composer composer = (Composer) composerArg;
        final int changedFlags = (Integer) flagsArg;
        final int stability = TemplateLibraryActivity.stabilityFlags;
        // Flags of 2 give 2 & 3 = 2, so the first argument is false and the composer may skip. Any
        // other value in the low two bits forces execution.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            final TemplateLibraryActivity activity = this.activity;
            final RecordComposerRepository access = (RecordComposerRepository) activity.viewModelLazy.getValue();
            final boolean changed = composer.changedInstance(activity);
            Object value = composer.rememberedValue();
            final Object empty = Composer.Companion.getEmpty();
            // A slot is replaced when changedInstance reports a different activity or the slot
            // still holds the empty marker. The five slots are read in a fixed order.
            if (changed || value == empty) {
                value = new ActivityActionDispatcher(activity, 2);
                composer.updateRememberedValue(value);
            }
            final Function0 click = (Function0) value;
            final boolean changed1 = composer.changedInstance(activity);
            Object value1 = composer.rememberedValue();
            if (changed1 || value1 == empty) {
                value1 = new ActivityItemHandler(activity);
                composer.updateRememberedValue(value1);
            }
            final SingleCallback itemHandler = (SingleCallback) value1;
            final boolean changed2 = composer.changedInstance(activity);
            Object value2 = composer.rememberedValue();
            if (changed2 || value2 == empty) {
                value2 = new ActivityTaskDispatcher(activity, 1);
                composer.updateRememberedValue(value2);
            }
            final Function0 secondaryAction = (Function0) value2;
            final String templateId = this.templateId;
            // Uses a bitwise or so both changed calls always run and each keeps its own remembered
            // slot in step.
            final boolean templateChanged = composer.changed(templateId) | composer.changedInstance(activity);
            Object value3 = composer.rememberedValue();
            if (templateChanged || value3 == empty) {
                value3 = new TemplateItemHandler(activity, templateId);
                composer.updateRememberedValue(value3);
            }
            final SingleCallback templateHandler = (SingleCallback) value3;
            final boolean changed3 = composer.changedInstance(activity);
            Object value4 = composer.rememberedValue();
            if (changed3 || value4 == empty) {
                value4 = new ActivityEventDispatcher(activity, 2);
                composer.updateRememberedValue(value4);
            }
            TemplateLibraryComposables.TemplateLibraryPage(access, click, itemHandler, secondaryAction, templateHandler,
                    (Function0) value4, composer, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
