/*
 * Wraps two captured objects as a no-argument action whose meaning depends on kind. Kind 0 runs
 * two Function0 values in sequence, and any other kind shows a confirmation dialog built from
 * string resources.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class CompositeAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public CompositeAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                Function0 firstAction = (Function0) obj2;
                Function0 secondAction = (Function0) obj;
                // firstAction always completes before secondAction starts, and an exception thrown
                // by it means the second never runs.
                firstAction.invoke();
                secondAction.invoke();
                break;
            default:
                Context context = (Context) obj2;
                CoroutineScope scope = (CoroutineScope) obj;
                String string = context.getString(2132020222);
                // str and the final text argument are each produced by
                // StringResources.resolveString from a resource id, the string fetched just before
                // it, and the context.
                String str = StringResources.resolveString(2132018343, string, context);
                String string2 = context.getString(2132018371);
                // The DeferredAction3 captures both scope and context, and the NoOpAction15 serves
                // as the other dialog action; 608 is passed unchanged to
                // showConfirmDialogWithDefaults.
                DialogUtils.showConfirmDialogWithDefaults(context, string, str, string2, StringResources.resolveString(2132018139, string2, context), new DeferredAction3(1, scope, context), new NoOpAction15(1), 608);
                break;
        }
        return Unit.INSTANCE;
    }
}
