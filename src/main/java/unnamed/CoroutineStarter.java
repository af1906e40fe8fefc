package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineStarter implements Function0 {
    public final CoroutineScope scope;
    public final Function1 block;

    public CoroutineStarter(CoroutineScope scope, Function1 block) {
        this.scope = scope;
        this.block = block;
    }

    @Override
    public final Object invoke() {


        // A new task wraps block on each call, so every invoke starts a separate run in scope.
        TextContextMenuItemSuspend task = new TextContextMenuItemSuspend(this.block, null);
        ow3.c(this.scope, null, tgd.UNDISPATCHED, task, 1);
        return Unit.INSTANCE;
    }
}
