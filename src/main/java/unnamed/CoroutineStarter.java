/*
 * No-argument callback that launches the stored suspending block in the stored scope, wrapped in a
 * TextContextMenuItemSuspend, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class CoroutineStarter implements Function0 {
    public final CoroutineScope scope;
    public final Function1 block;

    public CoroutineStarter(CoroutineScope scope, Function1 block) {
        this.scope = scope;
        this.block = block;
    }

    @Override
    public final Object invoke() {


        TextContextMenuItemSuspend task = new TextContextMenuItemSuspend(this.block, null);
        // UNDISPATCHED runs the block at once on the calling thread up to its first suspension;
        // the empty context adds nothing to the scope's own.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, task);
        return Unit.INSTANCE;
    }
}
