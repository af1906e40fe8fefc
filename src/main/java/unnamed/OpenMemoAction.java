/*
 * Callback that opens MemoOriginalActivity from the captured note editor activity, passing the
 * note and memo ids it was built with.
 */
package unnamed;

import android.content.Intent;

import com.lorleto.prirelia.common.ui.note.detail.editor.MemoOriginalActivity;
import com.lorleto.prirelia.common.ui.note.detail.editor.NoteEditorActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenMemoAction implements Function0 {

   public final NoteEditorActivity activity;
   public final String memoId;
   public final String noteId;

   public OpenMemoAction(NoteEditorActivity activity, String noteId, String memoId) {
      this.activity = activity;
      this.noteId = noteId;
      this.memoId = memoId;
   }

   @Override
   public final Object invoke() {
      int initialState = NoteEditorActivity.INITIAL_STATE;
      NoteEditorActivity activity = this.activity;
      Intent intent = new Intent(activity, MemoOriginalActivity.class);
      // The extras are stored under the keys noteId and memoId, so the started activity must read
      // them by those names.
      intent.putExtra("noteId", this.noteId);
      intent.putExtra("memoId", this.memoId);
      activity.startActivity(intent);
      return Unit.INSTANCE;
   }
}
