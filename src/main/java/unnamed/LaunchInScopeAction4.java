/*
 * A gesture callback that launches a PagerScrollJob for the pager view model in the given
 * coroutine scope on each input.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchInScopeAction4 implements Function1 {
    public final CoroutineScope scope;

    public final PagerViewModel action;

    public LaunchInScopeAction4(CoroutineScope coroutineScope, PagerViewModel pointerInputEventHandler) {
        this.scope = coroutineScope;
        this.action = pointerInputEventHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        // The input is cast but not otherwise used. An argument that is not a GestureInput throws
        // ClassCastException before anything is launched.
        GestureInput input = (GestureInput) obj;
        PagerScrollJob job = new PagerScrollJob(this.action, null);
        // Returns without waiting, so each call starts its own job.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
        return Unit.INSTANCE;
    }
}
