/*
 * Turns one step into a future that completes when a newly registered listener fires, wrapped with
 * a timeout of 2000 on the step's scheduled executor.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ScheduledExecutorService;

public final class FutureChainFunction implements FutureFunction {
    public final StateAwaiter.Step source;

    public FutureChainFunction(StateAwaiter.Step source) {
        this.source = source;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        // The input carries no data. It is only cast, so any non-null value other than Void
        // throws.
        Void void_ = (Void) input;
        ScheduledExecutorService scheduledExecutorService = source.scheduledExecutor;
        ListenerRegistry fluxPublish = source.registry;
        ReadyCheck delegateFlux = new ReadyCheck();
        StateAwaiter.Listener listener = new StateAwaiter.Listener(delegateFlux);
        // The listener must be registered before the removal hook is attached, so that removal has
        // something to undo.
        fluxPublish.addListener(listener);
        // Unregisters the listener once its future completes.
        RemoveListenerTask processor = new RemoveListenerTask(fluxPublish, listener);
        TaskExecutor scheduler = fluxPublish.executor;
        Completion.Handle handle = listener.handle;
        // The removal task runs on the registry's own executor, not on the scheduled executor.
        handle.future.addListener(processor, scheduler);
        // The returned future wraps the same handle as the removal hook, so completion through
        // either path ends in unregistering.
        ListenableFuture future = Completion.of(new TimeoutResolver(handle, scheduledExecutorService, 2000L));
        return future;
    }
}
