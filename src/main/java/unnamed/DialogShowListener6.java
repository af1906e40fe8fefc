/*
 * When the dialog is shown, its positive button becomes a confirm button. A text watcher plus an
 * immediate update compare the EditText against originalText, and a click listener receives the
 * activity, the authorization and the dialog so it can act on confirm.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

import com.lorleto.prirelia.common.ui.settings.devices.CardDeviceActivity;
import androidx.appcompat.app.AlertDialog;

public final class DialogShowListener6 implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final EditText editText;
    public final String originalText;
    public final CardDeviceActivity activity;
    public final CardLinkAuthorization authorization;

    public DialogShowListener6(AlertDialog dialog, EditText editText, String string, CardDeviceActivity cardDeviceActivity, CardLinkAuthorization authorization) {
        this.dialog = dialog;
        this.editText = editText;
        this.originalText = string;
        this.activity = cardDeviceActivity;
        this.authorization = authorization;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // -1 is DialogInterface.BUTTON_POSITIVE. The dialog's buttons are fetched inside onShow,
        // once the dialog is showing.
        Button button = this.dialog.getButton(-1);
        String string = this.originalText;
        EditText editText = this.editText;
        editText.addTextChangedListener(new ConfirmTextWatcher(button, string, editText));
        // This call sets the button state from the current text before any typing happens; the
        // watcher only reacts to later changes.
        CardDeviceActivity.updateConfirmButton(button, string, editText);
        button.setOnClickListener(new ConfirmClickListener(editText, string, button, this.activity, this.authorization, this.dialog));
    }
}
