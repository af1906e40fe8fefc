/*
 * Composable body that renders a SpeakerListItem for a note and gives it a remembered save action
 * as its long-click handler. When composition must run, it checks whether the scope, editor state,
 * page state, note or context instances changed. If any did, or if nothing has been remembered
 * yet, it builds a new TemplateSaveAction and stores it in the composer's slot; otherwise it
 * reuses the stored one. When the caller's flags allow skipping, it skips the group instead.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TemplateSaveContent implements Function2 {
    public final boolean $editable;
    public final ContactRecord $note;
    public final CoroutineScope $templateState;
    public final ContactEditorState $tagState;
    public final SpeakerPageState $saveState;
    public final Context $context;

    public TemplateSaveContent(boolean editable, ContactRecord note, CoroutineScope templateState, ContactEditorState tagState, SpeakerPageState saveState, Context context) {
        this.$editable = editable;
        this.$note = note;
        this.$templateState = templateState;
        this.$tagState = tagState;
        this.$saveState = saveState;
        this.$context = context;
    }

    @Override // unnamed.pbh
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int changed = ((Integer) p1).intValue();
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            CoroutineScope templateState = this.$templateState;
            ContactEditorState tagState = this.$tagState;
            // The non-short-circuit | makes every changedInstance call run on each pass, which
            // keeps the composer's recorded values for these five instances in step.
            boolean invalid = composer.changedInstance(templateState) | composer.changedInstance(tagState);
            SpeakerPageState saveState = this.$saveState;
            invalid |= composer.changedInstance(saveState);
            ContactRecord note = this.$note;
            invalid |= composer.changedInstance(note);
            Context context = this.$context;
            invalid |= composer.changedInstance(context);
            Object remembered = composer.rememberedValue();
            // Empty marks a slot that has never stored a value, so the first composition always
            // creates the action.
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                TemplateSaveAction saveAction = new TemplateSaveAction(templateState, tagState, saveState, note, context);
                composer.updateRememberedValue(saveAction);
                remembered = saveAction;
            }

            // The remembered TemplateSaveAction is used as the zero-argument long-click callback,
            // so it is rebuilt only when one of its five inputs changes.
            Function0 onLongClick = (Function0) remembered;
            SpeakerSettingsKt.SpeakerListItem(this.$editable, this.$note, false, null, null, onLongClick, composer, 0, 28);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
