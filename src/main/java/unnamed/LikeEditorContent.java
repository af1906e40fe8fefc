/*
 * Composable body that shows the template editor page for a LikeEditorActivity. On each run it
 * remembers four callbacks in slot order: a content loader, a content saver, a change listener and
 * a back action. It rebuilds the three activity-bound callbacks when the activity changes, then
 * passes all four to TemplateEditorPage. When the composer reports that no work is needed, the
 * group is skipped.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.detail.editor.LikeEditorActivity;
import com.lorleto.prirelia.common.ui.note.detail.editor.LikeEditorActivity.GetContentJob;
import com.lorleto.prirelia.common.ui.note.detail.editor.LikeEditorActivity.SaveContentJob;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LikeEditorContent implements Function2 {
    public final LikeEditorActivity activity;

    public LikeEditorContent(LikeEditorActivity likeEditorActivity) {
        this.activity = likeEditorActivity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        int stability = LikeEditorActivity.STABILITY;
        // The body runs when the low two changed bits are not 2, or when the composer decides to
        // run anyway; otherwise the whole group is skipped below.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            LikeEditorActivity activity = this.activity;
            boolean invalid = composer.changed(activity);
            // rememberedValue reads slots in call order, so these four remember blocks must keep
            // their order on every recomposition.
            Object loadJob = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (invalid || loadJob == empty) {
                loadJob = new GetContentJob(activity, null);
                composer.updateRememberedValue(loadJob);
            }
            Function1 loadContent = (Function1) loadJob;
            boolean invalid2 = composer.changed(activity);
            Object saveJob = composer.rememberedValue();
            if (invalid2 || saveJob == empty) {
                saveJob = new SaveContentJob(activity, null);
                composer.updateRememberedValue(saveJob);
            }
            Function2 saveContent = (Function2) saveJob;
            // The change listener does not depend on the activity, so it is created once and kept
            // for as long as this slot lives.
            Object changeListener = composer.rememberedValue();
            if (changeListener == empty) {
                changeListener = new EmptyChangeListener();
                composer.updateRememberedValue(changeListener);
            }
            Function1 onChange = (Function1) changeListener;
            // The back action is bound to the activity like the loader and saver, so it is rebuilt
            // whenever the activity instance changes.
            boolean invalid3 = composer.changed(activity);
            Object backAction = composer.rememberedValue();
            if (invalid3 || backAction == empty) {
                backAction = new EditorBackAction(activity, 0);
                composer.updateRememberedValue(backAction);
            }
            TemplateEditorScreenKt.TemplateEditorPage(loadContent, saveContent, onChange, (Function0) backAction, false, composer, 384, 16);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
