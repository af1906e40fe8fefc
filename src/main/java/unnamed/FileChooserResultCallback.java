/*
 * Handles the result of a file-picker activity for a WebView chooser. It holds the pending
 * ValueCallback in a MutableState. The picked Uri, or null, is delivered to that callback, and the
 * holder is then cleared. Clearing the holder means a later result finds nothing pending and does
 * nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.activity.result.ActivityResult;

public final class FileChooserResultCallback implements Function1 {
    public final MutableState callbackHolder;

    public FileChooserResultCallback(MutableState callbackHolder) {
        this.callbackHolder = callbackHolder;
    }

    // Hands the picked file to the pending chooser callback, or null when nothing was picked.
    @Override
    public final Object invoke(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        // Throws NullPointerException on a null result before the holder is read.
        result.getClass();
        MutableState holder = this.callbackHolder;
        // With no pending callback, the result is dropped.
        if (((ValueCallback) holder.getValue()) != null) {
            Intent intent = result.getData();
            Uri data;
            if (intent != null) {
                data = intent.getData();
            } else {
                data = null;
            }
            // -1 is Activity.RESULT_OK. A success with no data Uri goes to the null branch, just
            // like a cancel.
            if (result.getResultCode() == -1 && data != null) {
                if (((ValueCallback) holder.getValue()) != null) {
                    ValueCallback valueCallback = (ValueCallback) holder.getValue();
                    valueCallback.getClass();
                    valueCallback.onReceiveValue(new Uri[]{data});
                    // Clearing the holder after delivery means each callback is answered once.
                    holder.setValue((Object) null);
                }
            } else if (((ValueCallback) holder.getValue()) != null) {
                ValueCallback valueCallback2 = (ValueCallback) holder.getValue();
                valueCallback2.getClass();
                // A null value lets the waiting chooser finish without a file.
                valueCallback2.onReceiveValue((Object) null);
                holder.setValue((Object) null);
            }
        }
        return Unit.INSTANCE;
    }
}
