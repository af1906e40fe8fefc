/*
 * On each call, starts a new coroutine in the given scope that runs a TemplateGenerateTracker
 * built from the loading state, boolean state and context. It returns at once without waiting,
 * using the default start mode and no extra context elements.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchWorkerAction implements Function0 {
    public final CoroutineScope scope;
    public final LoadingState loadingState;
    public final BooleanState booleanState;
    public final Context context;

    public LaunchWorkerAction(CoroutineScope coroutineScope3, LoadingState loadingState, BooleanState booleanState, Context context2) {
        this.scope = coroutineScope3;
        this.loadingState = loadingState;
        this.booleanState = booleanState;
        this.context = context2;
    }

    @Override
    public final Object invoke() {
        // Each invocation launches a separate job, so repeated calls run trackers that share the
        // same two state objects and context.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TemplateGenerateTracker(this.loadingState, this.booleanState, this.context, null));
        return Unit.INSTANCE;
    }
}
