/*
 * Zero-argument action that launches a Recreate26TrueEmitter coroutine over the captured
 * StateRepository in the captured scope, and returns Unit immediately without waiting for that
 * coroutine to finish.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CoroutineLauncher7 implements Function0 {
    public final CoroutineScope scope;
    public final StateRepository repo;

    public CoroutineLauncher7(CoroutineScope coroutineScope, StateRepository repository) {
        this.scope = coroutineScope;
        this.repo = repository;
    }

    @Override
    public final Object invoke() {
        // A new emitter is built on each call, so each invocation starts its own separate
        // coroutine.
        Recreate26TrueEmitter recreate26TrueEmitter = new Recreate26TrueEmitter(this.repo, null);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, recreate26TrueEmitter);
        return Unit.INSTANCE;
    }
}
