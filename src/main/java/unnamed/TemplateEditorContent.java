/*
 * Compose content for the template editor: it renders the note-adding sheet for the action-sheet
 * state, then the share-options UI for the share-image state, both taken from the constructor.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.detail.editor.TemplateEditorActivity;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TemplateEditorContent implements Function2 {
    public final ShareActionSheetState actionSheetState;
    public final ShareImageSheetState shareImageState;

    public TemplateEditorContent(ShareActionSheetState actionSheetState, ShareImageSheetState shareImageState) {
        this.actionSheetState = actionSheetState;
        this.shareImageState = shareImageState;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Integer) changedObject).intValue();
        int stable = TemplateEditorActivity.stable;
        // Both calls are skipped and the composer jumps to the group end when the low two bits of
        // changed equal 2 and the composer permits skipping.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            NoteSourcePickerKt.addNoteSheet(this.actionSheetState, composer, 0);
            ShareImageUi.showShareOptions(this.shareImageState, false, composer, 0, 2);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
