/*
 * Click callback that opens NoteLongAudioComposeActivity from the captured NoteEditorActivity,
 * handing over the note id and memo id as intent extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lorleto.prirelia.common.ui.note.detail.audio.NoteLongAudioComposeActivity;
import com.lorleto.prirelia.common.ui.note.detail.editor.NoteEditorActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenLongAudioAction implements Function0 {
    public final NoteEditorActivity activity;
    public final String memoId;
    public final String noteId;

    public OpenLongAudioAction(NoteEditorActivity activity, String noteId, String memoId) {
        this.activity = activity;
        this.noteId = noteId;
        this.memoId = memoId;
    }

    @Override
    public final Object invoke() {
        int i = NoteEditorActivity.DEFAULT_VALUE;
        // The activity itself serves as the Context, so the new screen starts from the editor's
        // task.
        Context context = this.activity;
        Intent intent = new Intent(context, NoteLongAudioComposeActivity.class);
        // Extras go under the keys noteId and memoId, and a null id is stored as a null extra.
        intent.putExtra("noteId", this.noteId);
        intent.putExtra("memoId", this.memoId);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
