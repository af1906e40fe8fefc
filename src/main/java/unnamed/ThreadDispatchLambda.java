/*
 * Runs a given block on the spot when called from the owner thread. Otherwise it launches a
 * DispatchTask coroutine in the stored scope to run it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ThreadDispatchLambda implements Function1 {
    public final Object owner;
    public final CoroutineScope scope;

    public ThreadDispatchLambda(Thread thread, CoroutineScope coroutineScope3) {
        this.owner = thread;
        this.scope = coroutineScope3;
    }

    @Override
    public final Object invoke(Object obj) {
        Function0 block = (Function0) obj;
        Thread thread = Thread.currentThread();
        // Reference comparison with the thread passed at construction.
        if (this.owner == thread) {
            block.invoke();
        } else {
            // Returns without waiting, so the block may run after invoke has returned.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DispatchTask(block, null));
        }
        return Unit.INSTANCE;
    }
}
