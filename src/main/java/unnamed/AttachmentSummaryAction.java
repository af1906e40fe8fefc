package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AttachmentSummaryAction implements Function0 {
    public final Context context;
    public final ValueHolder7 summaryState;

    public AttachmentSummaryAction(MutableState mutableState, Context context2) {
        this.context = context2;
        this.summaryState = mutableState;
    }

    @Override
    public final Object invoke() {
        Context context2 = this.context;
        String string = context2.getString(2132017669);
        // Null check on the loaded title string before sharing.
        string.getClass();
        // Shares the current summary text under that title, tagged attachment_summary.
        ShareUtilsKt.share(context2, string, (String) this.summaryState.getValue(), null, 4, "attachment_summary");
        return Unit.INSTANCE;
    }
}
