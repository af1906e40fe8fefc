/*
 * Zero-argument function that starts a RingConnectEffectContinuation, built from onDismiss, as a
 * coroutine in the stored scope. It returns Unit at once without waiting for that coroutine.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchInScope implements Function0 {
    public final CoroutineScope scope;
    public final Function1 onDismiss;

    public LaunchInScope(CoroutineScope scope, Function1 onDismiss) {
        this.scope = scope;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        RingConnectEffectContinuation effect = new RingConnectEffectContinuation(this.onDismiss, null);
        // EmptyCoroutineContext adds nothing to the scope's context, and CoroutineStart.DEFAULT
        // schedules the coroutine right away. The returned Job is dropped, so the coroutine can
        // only be cancelled through the scope.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, effect);
        return Unit.INSTANCE;
    }
}
