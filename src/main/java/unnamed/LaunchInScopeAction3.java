/*
 * A zero-argument callback that wraps the stored block in a SuspendBlockRunner and launches it in
 * the stored coroutine scope. It uses no extra context and the default start mode, and returns
 * Unit without waiting for the launched coroutine.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchInScopeAction3 implements Function0 {
    public final CoroutineScope scope;
    public final Function1 block;

    public LaunchInScopeAction3(CoroutineScope coroutineScope3, Function1 selection) {
        this.scope = coroutineScope3;
        this.block = selection;
    }

    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        SuspendBlockRunner runner = new SuspendBlockRunner(this.block, null);
        // CoroutineStart.DEFAULT schedules the coroutine for dispatch right away rather than
        // waiting for it to be started lazily.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, runner);
        return Unit.INSTANCE;
    }
}
