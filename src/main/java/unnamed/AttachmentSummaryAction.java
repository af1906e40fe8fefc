/*
 * Click callback that reads the summary MutableState only when invoked, so it always copies the
 * latest text without being rebuilt; the clipboard label is the app name string.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import com.lorleto.prirelia.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AttachmentSummaryAction implements Function0 {
    public final Context context;
    public final MutableState summaryState;

    public AttachmentSummaryAction(MutableState mutableState, Context context2) {
        this.context = context2;
        this.summaryState = mutableState;
    }

    @Override
    public final Object invoke() {
        Context context2 = this.context;
        String string = context2.getString(R.string.app_name);
        // Null check on the resource string: a null throws NullPointerException before the
        // clipboard is touched.
        string.getClass();
        // Copies the current summary text under that label, logged as a copy from attachment_summary.
        ShareUtilsKt.copyToClipboard(context2, string, (String) this.summaryState.getValue(), null, "attachment_summary");
        return Unit.INSTANCE;
    }
}
