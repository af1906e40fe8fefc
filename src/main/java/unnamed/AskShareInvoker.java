/*
 * A one-argument callback for a string. It first tells the view model that a share happened, then
 * copies the string to the clipboard under the stored file record's title, and returns Unit.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.ask.AskViewModel2;
import com.lorleto.prirelia.common.ui.ask.SyncRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AskShareInvoker implements Function1 {
    public final AskViewModel2 askScreen;
    public final Context context;
    public final SyncRecord.FileRecord request;

    public AskShareInvoker(AskViewModel2 askViewModel2, Context context, SyncRecord.FileRecord fileRecord) {
        this.askScreen = askViewModel2;
        this.context = context;
        this.request = fileRecord;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        String text = (String) obj;
        // Calling getClass() on the cast text throws NullPointerException for a null argument, so
        // neither onShare nor the clipboard copy runs in that case.
        text.getClass();
        this.askScreen.onShare();
        String title = this.request.title;
        ShareUtilsKt.copyToClipboard(this.context, title, text, null, null);
        return Unit.INSTANCE;
    }
}
