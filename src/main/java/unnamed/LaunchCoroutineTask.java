/*
 * Callback that starts the assistant-loading coroutine for a pager controller in the captured
 * scope and returns without waiting for it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchCoroutineTask implements Function0 {
    public final CoroutineScope scope;
    public final PagerController block;
    public final int launchMode;

    public LaunchCoroutineTask(CoroutineScope coroutineScope, PagerController pagerController, int i) {
        this.scope = coroutineScope;
        this.block = pagerController;
        this.launchMode = i;
    }

    @Override
    public final Object invoke() {
        LoadAssistantsContinuation loadAssistantsContinuation = new LoadAssistantsContinuation(this.block, this.launchMode, null);
        // An empty extra context and the default start mean the coroutine takes the scope's
        // context and is scheduled at once; the launch mode only reaches the coroutine body.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, loadAssistantsContinuation);
        return Unit.INSTANCE;
    }
}
