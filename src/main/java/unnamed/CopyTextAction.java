/*
 * Click action that copies the stored text to the system clipboard and then shows a short copied
 * toast, using the given activity as the Context.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.lorleto.prirelia.R;
import com.lorleto.prirelia.common.ui.main.root.VoiceKeyboardTryActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.lorleto.prirelia.R;

public final class CopyTextAction implements Function0 {
    public final VoiceKeyboardTryActivity activity;
    public final String text;

    public CopyTextAction(VoiceKeyboardTryActivity voiceKeyboardTryActivity, String str) {
        activity = voiceKeyboardTryActivity;
        text = str;
    }

    @Override
    public final Object invoke() {
        Context context = activity;
        // getSystemService can return null, which the check below handles.
        Object service = context.getSystemService(ClipboardManager.class);
        ClipboardManager clipboardManager = (ClipboardManager) service;
        
        // When no clipboard service is available, nothing is copied, but the toast is still shown.
        if (clipboardManager != null) {
            // The clip label is empty; only the text carries content.
            ClipData clip = ClipData.newPlainText("", text);
            clipboardManager.setPrimaryClip(clip);
        }
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, R.string.copied, 0).show();
        return Unit.INSTANCE;
    }
}
