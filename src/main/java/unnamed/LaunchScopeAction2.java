/*
 * Starts a RefreshSuspend coroutine for a NoteViewModel2 in the captured scope each time it is
 * invoked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchScopeAction2 implements Function0 {
    public final CoroutineScope scope;
    public final NoteViewModel2 target;

    public LaunchScopeAction2(CoroutineScope coroutineScope3, NoteViewModel2 noteViewModel2) {
        this.scope = coroutineScope3;
        this.target = noteViewModel2;
    }

    @Override
    public final Object invoke() {
        RefreshSuspend refreshSuspend = new RefreshSuspend(null, this.target);
        // Returns without waiting; repeated calls each launch their own coroutine, so refreshes
        // can overlap.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, refreshSuspend);
        return Unit.INSTANCE;
    }
}
