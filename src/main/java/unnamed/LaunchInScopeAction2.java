/*
 * Callback that starts an ExitAppDialogCoroutine on the stored scope with the stored guard and
 * context, then returns Unit at once without waiting for the coroutine.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchInScopeAction2 implements Function0 {
    /**
     * Scope that owns this coroutine's lifetime.
     */
    public final CoroutineScope scope;

    public final LoadingStateGuard store;

    /**
     * Android context used for this operation.
     */
    public final Context context;

    public LaunchInScopeAction2(CoroutineScope coroutineScopeOf, LoadingStateGuard loadingStateGuard, Context context) {
        this.scope = coroutineScopeOf;
        this.store = loadingStateGuard;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // A new coroutine object is made on each invoke, so repeated calls launch separate runs.
        ExitAppDialogCoroutine exitAppDialogCoroutine = new ExitAppDialogCoroutine(this.store, this.context, null);
        CoroutineBuilders.launch(this.scope, null, null, exitAppDialogCoroutine, 3);
        return Unit.INSTANCE;
    }
}
