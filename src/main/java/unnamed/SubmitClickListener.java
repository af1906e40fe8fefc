/*
 * Submits the new-folder dialog. It trims the typed name and, if anything is left, disables the
 * submit button and launches CreateFolderTask in the given scope. The task receives the name, the
 * dialog and the button.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.Button;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.text.StringsKt;
import androidx.appcompat.app.AlertDialog;

public final class SubmitClickListener implements View.OnClickListener {
    public final FolderNameInputBinding binding;
    public final Button submitButton;
    public final CoroutineScope scope;
    public final NoteDrawerFolderCreation folderCreation;
    public final AlertDialog dialog;

    public SubmitClickListener(FolderNameInputBinding binding, Button submitButton, CoroutineScope scope, NoteDrawerFolderCreation folderCreation, AlertDialog dialog) {
        this.binding = binding;
        this.submitButton = submitButton;
        this.scope = scope;
        this.folderCreation = folderCreation;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Editable text = this.binding.nameInput.getText();
        String input;
        // A null Editable and an all-whitespace name both end as an empty string ("  " trims to
        // ""), and the click then does nothing.
        if (text != null) {
            input = StringsKt.trim(text.toString()).toString();
        } else {
            input = null;
        }
        if (input == null) {
            input = "";
        }
        if (input.length() > 0) {
            // Disabling before the launch keeps repeat clicks from starting a second task while
            // the first one runs; the button is also handed to the task.
            this.submitButton.setEnabled(false);
            CreateFolderTask createFolderTask = new CreateFolderTask(this.folderCreation, input, this.dialog, this.submitButton, null);
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, createFolderTask);
        }
    }
}
