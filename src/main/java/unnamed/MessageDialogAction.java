package unnamed;

import android.content.Context;
import com.lorleto.prirelia.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MessageDialogAction implements Function0 {
    public final Context context;
    public final String message;

    public MessageDialogAction(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    /**
     * The title string is read from the context on each call, so it follows the current resources.
     * The stored message is what gets copied; the string is the toast shown after the copy.
     */
    @Override
    public final Object invoke() {
        Context context = this.context;
        String string = context.getString(R.string.message_copied);
        ShareUtilsKt.copyToClipboard(context, "", this.message, string, null);
        return Unit.INSTANCE;
    }
}
