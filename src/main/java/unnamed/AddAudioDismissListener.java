/*
 * Dialog dismiss listener that sets the activity's dialog field back to null once the dialog is
 * dismissed, so the activity stops holding the closed dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity;

public final class AddAudioDismissListener implements DialogInterface.OnDismissListener {
    public final AddAudioNoteActivity activity;

    public AddAudioDismissListener(AddAudioNoteActivity addAudioNoteActivity) {
        this.activity = addAudioNoteActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.dialog = null;
    }
}
