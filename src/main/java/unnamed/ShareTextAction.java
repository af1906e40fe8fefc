/*
 * Callback that clears the view model's pending state and then copies the given text to the
 * clipboard, labelled with the record's title.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.ask.AskViewModel2;
import com.lorleto.prirelia.common.ui.ask.SyncRecord.NoteRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareTextAction implements Function0 {
    public final AskViewModel2 screen;
    public final Context context;
    public final NoteRecord item;
    public final String text;

    public ShareTextAction(AskViewModel2 askViewModel2, Context context, NoteRecord noteRecord, String str) {
        this.screen = askViewModel2;
        this.context = context;
        this.item = noteRecord;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        // Pending state is cleared first, so it is reset even if copying throws.
        this.screen.clearPending();
        String str = this.item.title;
        ShareUtilsKt.copyToClipboard(this.context, str, this.text, null, null);
        return Unit.INSTANCE;
    }
}
