/*
 * Deferred action that, when invoked, builds a TaskRunnable from the captured request, repository,
 * callback and mode. It launches that runnable as a coroutine in the captured scope, with the
 * empty context and default start. Each invocation starts a new coroutine.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchTask3 implements Function0 {
    
    public final CoroutineScope scope;
    public final TaskCompletionCallback request;
    public final ContactRecord repository;
    public final AudioSectionController callback;
    public final int mode;
    
    public LaunchTask3(CoroutineScope scope, TaskCompletionCallback request, ContactRecord repository, AudioSectionController callback, int mode) {
        this.scope = scope;
        this.request = request;
        this.repository = repository;
        this.callback = callback;
        this.mode = mode;
    }
    
    @Override
    public final Object invoke() {
        TaskRunnable block = new TaskRunnable(
            request, repository, callback, mode, null);
        // Returns Unit at once without waiting for the job. Failures inside it go to the scope's
        // exception handling, not to the caller.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        return Unit.INSTANCE;
    }
}
