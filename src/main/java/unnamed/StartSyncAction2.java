/*
 * Function0 that launches a TabSwitchEffect coroutine in the captured scope, using the scope's own
 * context and the default start mode. It hands the coroutine the sync repository and callback.
 * invoke returns Unit as soon as the job is launched and keeps no handle to it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StartSyncAction2 implements Function0 {
    public final CoroutineScope scope;
    public final SyncRepository repository;
    public final SyncCallback callback;

    public StartSyncAction2(CoroutineScope coroutineScope3, SyncRepository repository, SyncCallback callback) {
        this.scope = coroutineScope3;
        this.repository = repository;
        this.callback = callback;
    }

    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TabSwitchEffect(this.repository, this.callback, null));
        return Unit.INSTANCE;
    }
}
