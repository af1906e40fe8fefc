/*
 * Builds a SequentialRunner from the stored request state and callback each time it is invoked,
 * hands it with the stored coroutine scope to CoroutineLauncher4.c, and returns Unit.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.SequentialRunner;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class AskLauncher2 implements Function0 {
    public final Function1 callback;
    public final CoroutineScope scope;
    public final PositionSourceState request;

    public AskLauncher2(CoroutineScope coroutineScope, PositionSourceState positionSourceState, Function1 singleParamCallback) {
        this.scope = coroutineScope;
        this.request = positionSourceState;
        this.callback = singleParamCallback;
    }

    @Override
    public final Object invoke() {
        // A new runner is built per call, so invoking this function twice creates two separate
        // runners over the same request and callback.
        SequentialRunner sequentialRunner = new SequentialRunner(this.request, this.callback, null);
        CoroutineLauncher4.c(this.scope, null, null, sequentialRunner, 3);
        return Unit.INSTANCE;
    }
}
