/*
 * Runs one of two deferred actions chosen by kind, with first and second holding that action's
 * inputs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class DeferredAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DeferredAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Kind 0 launches a LaunchedTask for the TaskOwner in the given scope and returns without
        // waiting for it; any other kind hides the holder before calling the callback, so the
        // callback already sees it hidden.
        switch (kind) {
            case 0:
                {
                    CoroutineScope scope = (CoroutineScope) this.first;
                    TaskOwner owner = (TaskOwner) this.second;
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchedTask(owner, null));
                    return Unit.INSTANCE;
                }
            default:
                {
                    VisibilityHolder holder = (VisibilityHolder) this.first;
                    Function0 callback = (Function0) this.second;
                    holder.setShown(false);
                    callback.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
