/*
 * When invoked, opens the stored article's link with the given context through
 * NetworkModuleImpl.openLink and returns Unit.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextActionRunner implements Function0 {
    public final Article item;
    public final Context context;

    public ContextActionRunner(Article item, Context context) {
        this.item = item;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        NetworkModuleImpl.openLink(context, item.getLink());
        return Unit.INSTANCE;
    }
}
