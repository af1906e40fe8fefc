/*
 * Click action that launches a PreviousMonthScroll task for the stored ClockSync in the given
 * scope. It uses the default start mode and no extra context.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchRecordingAction implements Function0 {
    public final CoroutineScope scope;
    public final ClockSync recorder;

    public LaunchRecordingAction(CoroutineScope coroutineScope3, ClockSync clockSync) {
        this.scope = coroutineScope3;
        this.recorder = clockSync;
    }

    @Override
    public final Object invoke() {
        // launch returns at once, so invoke does not wait for the task to run.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PreviousMonthScroll(this.recorder, null));
        return Unit.INSTANCE;
    }
}
