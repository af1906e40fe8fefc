/*
 * Submits the search query without blocking the caller by launching a SubmitQueryBlock coroutine
 * in the stored scope; invoke returns once the launch is scheduled.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchAction7 implements Function0 {
    public final CoroutineScope scope;
    public final SearchQueryState queryState;

    public LaunchAction7(CoroutineScope coroutineScope3, SearchQueryState searchQueryState) {
        this.scope = coroutineScope3;
        this.queryState = searchQueryState;
    }

    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        SubmitQueryBlock submitQueryBlock = new SubmitQueryBlock(this.queryState, null);
        // An empty context and default start keep the scope's own dispatcher and schedule the
        // coroutine at once; cancelling the scope cancels it.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, submitQueryBlock);
        return Unit.INSTANCE;
    }
}
