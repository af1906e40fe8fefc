/*
 * Deferred action that, when invoked, calls ShareUtilsKt.sendEmail with the stored Context,
 * passing the stored tag as the third argument, and returns Unit.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StringContextAction implements Function0 {
    public final Context context;
    public final String tag;

    public StringContextAction(Context context, String str) {
        this.context = context;
        this.tag = str;
    }

    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        String str = this.tag;
        ShareUtilsKt.sendEmail(this.context, "", str);
        return Unit.INSTANCE;
    }
}
