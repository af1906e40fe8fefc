/*
 * Callback that opens NoteEditorActivity for the stored note, passing the note id, a memo id and
 * suppressKeyboardOnOpen set to true, then returns Unit.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lorleto.prirelia.common.ui.note.detail.editor.NoteEditorActivity;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoteEditorLauncher implements Function0 {
    public final Context context;
    public final NoteRecord note;

    public NoteEditorLauncher(NoteRecord noteRecord, Context context) {
        this.context = context;
        this.note = noteRecord;
    }

    @Override
    public final Object invoke() {
        String memoId;
        Context context = this.context;
        Intent intent = new Intent(context, NoteEditorActivity.class);
        NoteRecord noteRecord = this.note;
        intent.putExtra("noteId", noteRecord.getId());
        List<NoteRecord2> memos = noteRecord.getMemos();
        NoteRecord2 first;
        // memoId stays null when the note has no memo list or CollectionUtils2.L gives null for
        // it; putExtra then stores the key with a null value.
        if (memos != null && (first = CollectionUtils2.L(memos)) != null) {
            memoId = first.getId();
        } else {
            memoId = null;
        }
        intent.putExtra("memoId", memoId);
        intent.putExtra("suppressKeyboardOnOpen", true);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
