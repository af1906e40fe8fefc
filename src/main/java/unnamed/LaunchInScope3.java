/*
 * Click action that starts LaunchSuspendBlock, built from the stored view model and TopicRecord,
 * as a new coroutine in the stored scope and returns Unit immediately.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchInScope3 implements Function0 {
    public final CoroutineScope scope;
    public final NoteViewModel2 block;
    public final TopicRecord dispatcher;

    public LaunchInScope3(CoroutineScope scope, NoteViewModel2 block, TopicRecord dispatcher) {
        this.scope = scope;
        this.block = block;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke() {
        LaunchSuspendBlock launchSuspendBlock = new LaunchSuspendBlock(this.block, this.dispatcher, null);
        // EmptyCoroutineContext adds nothing, so the coroutine runs with the scope's own context
        // and dispatcher, and DEFAULT starts it at once.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, launchSuspendBlock);
        return Unit.INSTANCE;
    }
}
