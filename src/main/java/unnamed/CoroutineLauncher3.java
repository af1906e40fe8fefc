/*
 * No-argument callback that starts a coroutine in the captured scope. The coroutine runs a task
 * built from the repository and payload, and the callback returns without waiting for that task.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CoroutineLauncher3 implements Function0 {
    public final MessagePayload $it;
    public final LoadingStateHolder2 $repository;
    public final CoroutineScope $this_run;

    public CoroutineLauncher3(CoroutineScope coroutineScope3, LoadingStateHolder2 repository,
                              MessagePayload payload) {
        this.$this_run = coroutineScope3;
        this.$repository = repository;
        this.$it = payload;
    }

    @Override
    public final Object invoke() {
        LoadingStateHolder2 repository = this.$repository;
        MessagePayload payload = this.$it;
        // With the default start the coroutine is scheduled right away, in the scope's own
        // context, because the empty context adds nothing. The returned job is discarded, so only
        // the scope can cancel the coroutine.
        BuildersKt.launch(this.$this_run, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConnectionTasks.AudioTimeRateEmitter(repository, payload, null));
        return Unit.INSTANCE;
    }
}
