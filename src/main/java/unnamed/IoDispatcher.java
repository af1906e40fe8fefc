/*
 * IO coroutine dispatcher: the one shared instance forwards dispatch, yielding dispatch and plain
 * Executor tasks to a single view of IoSchedulerBackend whose parallelism is capped.
 */
package unnamed;

import java.util.concurrent.Executor;
import kotlin.coroutines.CoroutineContext;

public final class IoDispatcher extends ExecutorDispatcherBase implements Executor {
    public static final IoDispatcher instance = new IoDispatcher();
    public static final DispatcherHandle dispatcher;

    static {
        IoSchedulerBackend backend = IoSchedulerBackend.INSTANCE;
        int i = ProcessorInfo.processorCount;
        // The default cap is the larger of 64 and the processor count, so 8 cores give 64 and 128
        // cores give 128; the kotlinx.coroutines.io.parallelism system property can override it.
        dispatcher = backend.limitedParallelism(SystemPropertyReader.readInt(64 >= i ? 64 : i, 12, "kotlinx.coroutines.io.parallelism"));
    }

    @Override
    public final void dispatch(CoroutineContext CoroutineContext, Runnable runnable) {
        dispatcher.dispatch(CoroutineContext, runnable);
    }

    @Override
    public final DispatcherHandle limitedParallelism(int i) {
        // Views made here come straight from the backend, not from the capped shared view.
        return IoSchedulerBackend.INSTANCE.limitedParallelism(i);
    }

    @Override
    public final void close() {
        // The shared dispatcher can never be closed; every call throws.
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO");
    }

    @Override
    public final void execute(Runnable runnable) {
        // Executor tasks go through dispatchYield with an empty context.
        dispatchYield(EmptyContext.INSTANCE, runnable);
    }

    @Override
    public final void dispatchYield(CoroutineContext CoroutineContext, Runnable runnable) {
        dispatcher.dispatchYield(CoroutineContext, runnable);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
