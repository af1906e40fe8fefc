/*
 * Flow adapter whose collect wraps the stored three-argument action and the collector in a
 * CollectBlock, then runs it inside a SupervisorCoroutine bound to the caller's continuation and
 * context.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;

public final class CollectAdapter implements CollectableFlow {

    public final Function3 action;

    public CollectAdapter(Function3 action) {
        this.action = action;
    }

    @Override public Object collect(Emitter collector, Continuation completion) {
        CollectBlock block = new CollectBlock(action, collector, null);
        SupervisorCoroutine coroutine = new SupervisorCoroutine(completion, completion.getContext());
        Object r = PrimitiveWrapperHelper.runCatchingSuspend(coroutine, true, coroutine, block);
        // The suspension marker is passed straight back so the caller suspends; any other result
        // counts as completion and becomes Unit.
        return r == CoroutineSingletons.COROUTINE_SUSPENDED
        ? r : Unit.INSTANCE;
    }
}
