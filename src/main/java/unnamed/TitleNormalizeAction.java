/*
 * Action that normalizes the editor's current title through TitleNormalizer, writes the result
 * back into the title state and returns it.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.detail.editor.NoteEditorActivity;

import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class TitleNormalizeAction implements Function0 {
    public final NoteEditorActivity activity;
    public final MutableState titleState;

    public TitleNormalizeAction(final NoteEditorActivity noteEditorActivity, final MutableState mutableState) {
        super();
        activity = noteEditorActivity;
        titleState = mutableState;
    }

    @Override
    public final Object invoke() {
        int initialState = NoteEditorActivity.INITIAL_STATE;
        NoteEditorActivity noteEditorActivity = activity;
        noteEditorActivity.getViewModel();
        String title = (String) titleState.getValue();
        // A null title is replaced by the view model's default title before it is normalized.
        if (title == null) {
            title = noteEditorActivity.getViewModel().getDefaultTitle();
        }
        List<String> titles = TitleNormalizer.titles;
        String normalized = TitleNormalizer.Companion.normalize(title);
        // Writing the value back updates every composable that reads titleState.
        titleState.setValue(normalized);
        return normalized;
    }
}
