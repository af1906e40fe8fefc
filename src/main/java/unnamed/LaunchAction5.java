/*
 * Deferred action that passes its context and text to ShareLinkLauncher.shareText when invoked,
 * then returns Unit.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchAction5 implements Function0 {
    public final Context context;
    public final String text;

    public LaunchAction5(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        ShareLinkLauncher.shareText(context, text);
        return Unit.INSTANCE;
    }
}
