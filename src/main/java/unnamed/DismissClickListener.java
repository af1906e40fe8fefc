/*
 * Dialog click listener that dismisses the dialog whichever button index is passed.
 */
package unnamed;

import android.content.DialogInterface;

import com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivity;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        CallDeque<String> callDeque = NoteDetailComposeActivity.openNoteIds;
        dialogInterface.dismiss();
    }
}
