/*
 * No-argument callback that launches a PrivacyFlagFalseContinuation coroutine for the
 * BusyFlagHolder in the stored scope, with default start and no added context, and returns Unit at
 * once.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ScopedLaunchTask2 implements Function0 {
    public final BusyFlagHolder action;
    public final CoroutineScope scope;

    public ScopedLaunchTask2(CoroutineScope coroutineScope3, BusyFlagHolder busyFlagHolder) {
        this.scope = coroutineScope3;
        this.action = busyFlagHolder;
    }

    @Override
    public final Object invoke() {
        // launch returns immediately and its Job is not kept, so this callback never waits for the
        // coroutine or cancels it.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrivacyFlagFalseContinuation(this.action, null));
        return Unit.INSTANCE;
    }
}
