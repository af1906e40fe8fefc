/*
 * Callback that launches a new ClearAdDismissalsCoroutine for the held context in the held scope
 * each time it is invoked, then returns Unit without waiting. The launch adds no context elements
 * and starts right away by default, so the coroutine runs under the scope's own context and is
 * cancelled with that scope.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchInitializerTask implements Function0 {
    public final CoroutineScope scope;
    public final Context context;

    public LaunchInitializerTask(CoroutineScope coroutineScope3, Context context) {
        this.scope = coroutineScope3;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearAdDismissalsCoroutine(this.context, null));
        return Unit.INSTANCE;
    }
}
