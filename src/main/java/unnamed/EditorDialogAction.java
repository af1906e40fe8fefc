/*
 * Function that receives a composition scope and always returns a DialogDisposable. When
 * showProgress is set, it first builds a loading dialog with a resource string on the activity,
 * adjusts its window flags and shows it; otherwise the disposable holds null.
 */
package unnamed;

import android.view.Window;

import com.lorleto.prirelia.common.ui.note.detail.editor.NoteEditorActivity;
import kotlin.jvm.functions.Function1;
import androidx.appcompat.app.AlertDialog;

/**
 * Shows a loading dialog when requested and wraps it, or null, for {@link NoteEditorActivity}.
 */
public final class EditorDialogAction implements Function1 {
    public final boolean showProgress;
    public final NoteEditorActivity activity;

    public EditorDialogAction(boolean showProgress, NoteEditorActivity activity) {
        this.showProgress = showProgress;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        CompositionScope scope = (CompositionScope) o;
        int loadingState = NoteEditorActivity.LOADING_STATE;
        scope.getClass();

        AlertDialog dialog = null;
        if (showProgress) {
            NoteEditorActivity activity = this.activity;
            String string = activity.getString(2132018361);
            string.getClass();
            dialog = DialogUtils.createLoadingDialog(activity, string);
            // Both window calls are guarded because getWindow may return null. The flags are
            // changed before show(), so the dialog's first display already uses them.
            Window window = dialog.getWindow();
            if (window != null) {
                window.addFlags(40);
            }
            Window window2 = dialog.getWindow();
            if (window2 != null) {
                window2.clearFlags(2);
            }
            dialog.show();
        }

        // With showProgress false the disposable wraps null, so callers receive a disposable in
        // either case.
        return new NoteEditorActivity.DialogDisposable(dialog);
    }
}
