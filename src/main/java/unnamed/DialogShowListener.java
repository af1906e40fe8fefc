/*
 * Runs once an AlertDialog is shown. It passes the config's `b` value to FocusHelper, and then
 * takes over the positive button's clicks. The click handler receives the config, the button, the
 * coroutine scope, the folder-creation handler and the dialog, so everything needed at submit time
 * travels with it.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.Window;
import android.widget.Button;
import kotlinx.coroutines.CoroutineScope;
import androidx.appcompat.app.AlertDialog;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final DialogConfig config;
    public final CoroutineScope colorPicker;
    public final NoteDrawerFolderCreation buttonHandler;

    public DialogShowListener(AlertDialog dialog, DialogConfig config, CoroutineScope colorPicker, NoteDrawerFolderCreation buttonHandler) {
        this.dialog = dialog;
        this.config = config;
        this.colorPicker = colorPicker;
        this.buttonHandler = buttonHandler;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog dialog = this.dialog;
        Window window = dialog.getWindow();
        DialogConfig itemConfig = this.config;
        // Focus handling is skipped when the dialog has no window.
        if (window != null) {
            FocusHelper.focusView(window, itemConfig.b);
        }
        // -1 is DialogInterface.BUTTON_POSITIVE. The button exists only after the dialog is shown,
        // which is why this runs in onShow. Setting the listener on the Button itself replaces the
        // dialog's own handler, so a click no longer dismisses the dialog on its own.
        Button submitButton = dialog.getButton(-1);
        submitButton.setOnClickListener(new SubmitClickListener(itemConfig, submitButton, colorPicker, buttonHandler, dialog));
    }
}
