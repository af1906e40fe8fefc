/*
 * Starts a coroutine in the given scope that runs ClearEmitter over the stored TypewriterPlayer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchJobAction implements Function0 {
    public final CoroutineScope scope;
    public final TypewriterPlayer repository;

    public LaunchJobAction(CoroutineScope scope, TypewriterPlayer repository) {
        this.scope = scope;
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        ClearEmitter emitter = new ClearEmitter(this.repository, null);
        // Returns without waiting for the job: the empty context keeps the scope's own context,
        // DEFAULT start schedules the job at once, and each call launches a separate job.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, emitter);
        return Unit.INSTANCE;
    }
}
